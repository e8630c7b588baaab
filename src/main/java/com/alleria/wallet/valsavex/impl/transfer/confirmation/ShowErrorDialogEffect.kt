package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.parcel2.AccountOption

/**
 * Asks the fragment to show this content in an error dialog.
 */
data class ShowErrorDialogEffect(val dialogContent: AccountOption) : ViewEffect {
    override fun toString(): String = "ShowErrorDialog(dialogContent=$dialogContent)"
}
