/*
 * Loads withdrawal controls; any non-Success result is replaced by Success(OtcWithdrawalInfo(0, 0,
 * null)), so callers always receive a Success.
 */
package com.alleria.wallet.core.impl.coordinator

import app.models.ErrorInfo
import app.withdrawal.OtcWithdrawalInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success

internal suspend fun WalletCoordinator.fetchStatus(): Either<OtcWithdrawalInfo, ErrorInfo> =
    otcWithdrawalRepository.otcWithdrawalManager.fetchOtcControls()
        .let { if (it is Success) it else Success(OtcWithdrawalInfo(0, 0, null)) }
