/*
 * Navigation event asking for an error dialog, closing on dismiss by default.
 */
package app.savings.coordinator

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
  val dialogContent: DialogContent,
  val closeOnDismiss: Boolean = true,
) : SavingsNavEvent
