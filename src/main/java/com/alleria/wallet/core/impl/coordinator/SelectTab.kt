package com.alleria.wallet.core.impl.coordinator

/** A deep link that cannot be served falls back to a wallet tab. */
internal data class SelectTab(
    val tab: Int,
) : WalletCoordinatorState
