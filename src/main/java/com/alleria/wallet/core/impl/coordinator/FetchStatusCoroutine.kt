package com.alleria.wallet.core.impl.coordinator

import either.orDefault
import app.withdrawal.OtcWithdrawalInfo

/**
 * A failed status lookup falls back to OtcWithdrawalInfo(0, 0, null) rather than propagating the
 * error.
 */
internal suspend fun WalletCoordinator.fetchStatus() =
    otcWithdrawalRepository.otcWithdrawalManager.getStatus()
        .orDefault(OtcWithdrawalInfo(0, 0, null))
