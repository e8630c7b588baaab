package app.cardactivation.actions

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.scanner.api.BarcodeScannerInput

/**
 * Action to show an error dialog.
 */
data class ShowErrorDialog(val dialogContent: DialogContent, val barcodeScannerInput: BarcodeScannerInput? = null) :
  CardActivationNavigation
