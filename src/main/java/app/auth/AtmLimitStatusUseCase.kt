/*
 * Works out which ATM limit state to show for the card. resolveAtmLimitState requests the daily
 * and monthly domestic ATM limits and the in-network ATM fee info at the same time, then merges
 * both results into one Either. Any exception thrown along the way becomes an UnknownError with
 * code 905. A successful pair is ranked into a single AtmLimitState, and any failure falls back to
 * ON.
 */
package app.auth

import app.location.NodeMarker
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.AtmFeeRepository
import app.theme.CardType
import app.theme.ThemeMarker
import app.wallet4.AtmLimitState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import limits.findDailyLimit
import limits.findMonthlyLimit
import app.logging.Logger
import mappers.requireSuccess
import app.logging.logError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import theme2.AppThemeProvider

class AtmLimitStatusUseCase(
    private val walletRepository: NodeMarker,
    private val atmFeeRepository: AtmFeeRepository,
    private val appConfiguration: ThemeMarker,
) {
    suspend fun resolveAtmLimitState(): AtmLimitState {
        val result: Either<NTuple2<List<AtmLimit>, InNetworkAtmFeeInfo?>, ErrorInfo> =
            try {
                val results =
                    coroutineScope {
                        val valnoDexDeferred =
                            async {
                                walletRepository.getValnoDex(
                                    listOf("Dom_ATM_Per_Day", "Dom_ATM_Per_Month"),
                                )
                            }
                        val inNetworkFeeInfoDeferred =
                            async<Either<InNetworkAtmFeeInfo?, ErrorInfo>> {
                                // Uber Pro cards have no in-network ATM fee info
                                if ((appConfiguration as AppThemeProvider).brand == CardType.UberProCard) {
                                    // A null value here makes isFreeLimitReached false below, so
                                    // neither LIMITS_HIT nor FREE_ATM_LIMIT_HIT can be chosen for
                                    // this brand.
                                    Either.success(null)
                                } else {
                                    atmFeeRepository.getInNetworkFeeInfo().requireSuccess()
                                }
                            }

                        // Both deferreds are awaited only here, so the two requests overlap. An
                        // exception in either one leaves coroutineScope and reaches the catch
                        // below.
                        NTuple2(
                            valnoDexDeferred.await(),
                            inNetworkFeeInfoDeferred.await(),
                        )
                    }
                val valnoDexResult = results.first
                val inNetworkFeeInfoResult = results.second
                // A limits failure takes precedence. If both calls fail, only the limits error is
                // logged and returned, and the fee error is dropped.
                when (valnoDexResult) {
                    is Success ->
                        when (inNetworkFeeInfoResult) {
                            is Success -> Success(NTuple2(valnoDexResult.value, inNetworkFeeInfoResult.value))
                            is Failure -> {
                                Logger.ErrorLogger.logError(inNetworkFeeInfoResult.error)
                                inNetworkFeeInfoResult
                            }
                        }
                    is Failure -> {
                        Logger.ErrorLogger.logError(valnoDexResult.error)
                        valnoDexResult
                    }
                }
            } catch (e: Exception) {
                val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                Logger.ErrorLogger.logException(e)
                Either.failure(error)
            }

        return when (result) {
            is Success -> {
                val valnoDex = result.value.first
                val inNetworkFeeInfo = result.value.second
                val dailyLimit = valnoDex.findDailyLimit()
                val monthlyLimit = valnoDex.findMonthlyLimit()
                val isFreeLimitReached =
                    inNetworkFeeInfo != null &&
                        inNetworkFeeInfo.currentInNetworkCount >= inNetworkFeeInfo.freeInNetwork
                // This needs the free in-network count used up and monthly usage at or above 100.
                // For example, a count of 4 with 4 free and monthly usage of 100 gives LIMITS_HIT.
                // A count of 4 with 4 free and monthly usage of 60 gives FREE_ATM_LIMIT_HIT
                // instead.
                val isHittingLimitsHit =
                    isFreeLimitReached && (monthlyLimit?.usagePercent() ?: 0) >= 100
                when {
                    // The branch order sets precedence. A daily limit that is missing, has no
                    // value, or is zero or negative yields OFF before any usage is checked,
                    // because signum() != 1 also holds for null. Past this branch dailyLimit is
                    // non-null, so the daily check needs no safe call. With daily usage at 100 and
                    // monthly usage at 80, the result is DAILY_LIMIT_HIT. With monthly usage at
                    // 100 and free uses left, the result is MONTHLY_LIMIT_HIT.
                    dailyLimit?.value?.signum() != 1 -> AtmLimitState.OFF
                    isHittingLimitsHit -> AtmLimitState.LIMITS_HIT
                    (monthlyLimit?.usagePercent() ?: 0) >= 100 -> AtmLimitState.MONTHLY_LIMIT_HIT
                    (dailyLimit.usagePercent()) >= 100 -> AtmLimitState.DAILY_LIMIT_HIT
                    isFreeLimitReached -> AtmLimitState.FREE_ATM_LIMIT_HIT
                    else -> AtmLimitState.ON
                }
            }
            is Failure -> AtmLimitState.ON
        }
    }
}
