/*
 * Dialog screen request with a finishOnDismiss flag; both fragment navigation mappers ignore it.
 */
package app.valtetec

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent,val finishOnDismiss: Boolean) : UpgradeScreen
