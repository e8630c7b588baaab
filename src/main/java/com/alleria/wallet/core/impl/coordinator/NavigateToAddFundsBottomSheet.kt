/*
 * Coordinator action wrapping the add-funds bottom sheet input, which is imported under the alias
 * AddFundsInput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput as AddFundsInput

data class NavigateToAddFundsBottomSheet(val input: AddFundsInput) : WalletCoordinatorAction
