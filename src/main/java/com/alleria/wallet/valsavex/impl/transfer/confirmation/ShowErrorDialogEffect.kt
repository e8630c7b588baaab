/*
 * View effect asking the screen to show an error dialog built from the given dialog content.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialogEffect(val dialogContent: DialogContent) : ViewEffect {
    override fun toString(): String = "ShowErrorDialog(dialogContent=$dialogContent)"
}
