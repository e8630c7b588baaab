package com.alleria.wallet.core.impl.coordinator

import movefunds.MoveFundsInput

/**
 * Navigation action carrying the input for the move-funds sheet.
 */
data class NavigateToMoveFundsBottomSheet(val input: MoveFundsInput) : WalletCoordinatorAction
