package app.cardactivation.actions

import app.parcel2.AccountOption
import com.alleria.scanner.api.BarcodeScannerInput

/**
 * Action to show an error dialog.
 */
data class ShowErrorDialog(val dialogContent: AccountOption<ErrorDialogContent>, val barcodeScannerInput: BarcodeScannerInput? = null) :
  CardActivationNavigation
