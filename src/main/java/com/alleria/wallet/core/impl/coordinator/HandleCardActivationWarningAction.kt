package com.alleria.wallet.core.impl.coordinator

/** The answer to the card activation warning dialog. */
internal data class HandleCardActivationWarningAction(
    val confirmed: Boolean,
    val barcode: String?,
) : WalletCoordinatorState
