package com.alleria.wallet.valsavex.impl.pinentry

import com.alleria.androidextensions.api.util.DialogContent

/**
 * @param closeOnDismiss When true the parent bottom sheet is closed when the dialog is dismissed.
 */
data class ShowErrorDialog(
    val reason: ValsaVexPinEntryReason,
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean
) : PinEntryEffect
