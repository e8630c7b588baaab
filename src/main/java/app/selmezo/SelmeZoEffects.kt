package app.selmezo

import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.androidextensions.api.util.DialogContent

/** Hands [output] to the screen that opened the address check. */
data class SendOutput(val output: SelmeZoOutput) : ScreenLayer

/** Shows an error dialog with [dialogContent]. */
data class ShowErrorDialog(val dialogContent: DialogContent) : ScreenLayer
