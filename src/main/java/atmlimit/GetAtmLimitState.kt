package atmlimit

import app.logging.Logger.ErrorLogger
import app.repository.AtmFeeRepository
import app.repository.WalletRepository
import app.theme.CardType
import app.theme.ThemeMarker
import app.valnodex.dailyLimitOf
import app.valnodex.monthlyLimitOf
import app.wallet4.AtmLimitState
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The ATM limit state the ATM locator's banner shows, from the daily and monthly ATM controls and
 * the in-network fee info (the rules of app.auth.AtmLimitStatusUseCase): no positive daily limit is
 * OFF; free in-network withdrawals used up with the monthly limit used up is LIMITS_HIT; then the
 * monthly, the daily and the free-ATM limits; else ON. Any failure falls back to ON.
 */
class GetAtmLimitState(
    private val walletRepository: WalletRepository,
    private val atmFeeRepository: AtmFeeRepository,
    private val appConfiguration: ThemeMarker,
) {
    suspend operator fun invoke(): AtmLimitState = try {
        coroutineScope {
            val limitsDeferred = async { walletRepository.getValnoDex() }
            // Uber Pro cards have no in-network ATM fee info.
            val feeInfoDeferred = async {
                if (appConfiguration.brand == CardType.UberProCard) null
                else atmFeeRepository.atmFeeManager.fetchInNetworkAtmFeeInfo()
            }
            val limits = when (val result = limitsDeferred.await()) {
                is Success<*> -> result.value as List<AtmLimit>
                is Failure<*> -> {
                    ErrorLogger.logError(result.error)
                    return@coroutineScope AtmLimitState.ON
                }
                else -> return@coroutineScope AtmLimitState.ON
            }
            val feeInfo = when (val result = feeInfoDeferred.await()) {
                null -> null
                is app.models.Success -> result.value as InNetworkAtmFeeInfo?
                is Failure<*> -> {
                    ErrorLogger.logError(result.error)
                    return@coroutineScope AtmLimitState.ON
                }
                else -> null
            }
            stateOf(AtmLimit.dailyLimitOf(limits), AtmLimit.monthlyLimitOf(limits), feeInfo)
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        AtmLimitState.ON
    }

    private fun stateOf(dailyLimit: AtmLimit?, monthlyLimit: AtmLimit?, feeInfo: InNetworkAtmFeeInfo?): AtmLimitState {
        val isFreeLimitReached = feeInfo != null && feeInfo.currentInNetworkCount >= feeInfo.freeInNetwork
        val monthlyUsage = monthlyLimit?.usagePercent() ?: 0
        return when {
            dailyLimit == null || (dailyLimit.value ?: 0) <= 0 -> AtmLimitState.OFF
            isFreeLimitReached && monthlyUsage >= 100 -> AtmLimitState.LIMITS_HIT
            monthlyUsage >= 100 -> AtmLimitState.MONTHLY_LIMIT_HIT
            dailyLimit.usagePercent() >= 100 -> AtmLimitState.DAILY_LIMIT_HIT
            isFreeLimitReached -> AtmLimitState.FREE_ATM_LIMIT_HIT
            else -> AtmLimitState.ON
        }
    }
}
