package com.alleria.wallet.managefunds.api.movefunds

import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import movefundsoptions.MoveFundsBottomSheetOutput

/**
 * Carries the withdrawal count and next reset time; nextReset may be null.
 */
@Parcelize
data class OtcWithdrawalClicked(
    val withdrawalsRemaining: Int,
    val nextReset: ZonedDateTime?,
) : MoveFundsBottomSheetOutput
