/*
 * Action carrying the move-funds bottom sheet input, imported here under the alias MoveFundsInput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput as MoveFundsInput

data class NavigateToMoveFundsBottomSheet(val input: MoveFundsInput) : WalletCoordinatorAction
