/*
 * Action carrying an OtcWithdrawalInput as its only payload.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput

data class NavigateToOtcWithdrawal(val input: OtcWithdrawalInput) : WalletCoordinatorAction
