package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput

/** An output of the over-the-counter withdrawal screen. */
internal data class HandleOtcWithdrawalOutput(
    val output: OtcWithdrawalOutput?,
) : WalletCoordinatorState
