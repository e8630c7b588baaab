/*
 * Output wrapping a single DialogContent value as an OfferOutput.
 */
package app.offers

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialogAndClose(val dialogContent: DialogContent) : OfferOutput
