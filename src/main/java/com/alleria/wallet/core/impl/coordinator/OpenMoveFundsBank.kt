package com.alleria.wallet.core.impl.coordinator

/** Opens the bank withdrawal, or adding a bank first. */
internal data class OpenMoveFundsBank(
    val forAddBank: Boolean,
) : WalletCoordinatorState
