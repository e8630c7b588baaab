/*
 * Calls the withdrawal-control service and reshapes a success into OtcWithdrawalInfo; a failure is
 * returned unchanged.
 */
package app.otc

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.withdrawal.OtcWithdrawalInfo
import com.alleria.networking.api.models.Either
import kotlin.math.max

class OtcWithdrawalsRepository(
    private val service: OtcWithdrawalService,
) {

    suspend fun fetchOtcControls(): Either<OtcWithdrawalInfo, ErrorInfo> {
        return when (val response = service.fetchOtcControls()) {
            is Success -> {
                val otcControls = response.value
                // Clamped at zero: 3 allowed with 5 used this week gives 0, not -2, while 3
                // allowed with 1 used gives 2.
                val available = max(0, otcControls.numWithdrawalsAllowed - otcControls.withdrawalsThisWeek)
                Success(
                    OtcWithdrawalInfo(
                        numWithdrawalsAllowed = otcControls.numWithdrawalsAllowed,
                        withdrawalsRemaining = available,
                        nextReset = otcControls.resetTime,
                    )
                )
            }
            is Failure -> response
        }
    }

}
