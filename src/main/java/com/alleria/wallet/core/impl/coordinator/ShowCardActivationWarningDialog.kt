package com.alleria.wallet.core.impl.coordinator

/** Warns before the user leaves a started card activation; the barcode goes back with the answer. */
internal data class ShowCardActivationWarningDialog(
    val barcode: String?,
) : WalletCoordinatorAction
