/*
 * Loads payout limits for the stored location and always returns Success. When hasEwa() is false,
 * or when the limits request fails, it falls back to PayoutContext.DEFAULT_LIMITS, so load never
 * surfaces an error.
 */
package app.wallet.payout

import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo

class LoadPayoutLimits(
    private val payoutContext: PayoutContext,
) {
    suspend fun load(): Either<PayoutLimits, ErrorInfo> = with(payoutContext) {
        when (locationRepository.hasEwa()) {
            false -> Success(value = PayoutContext.DEFAULT_LIMITS)
            true -> {
                // The location preferences are read only on the hasEwa() branch, just before the
                // limits request that needs the locationId.
                val locationId = locationRepository.getPreferences().locationId
                Success(
                    payRepository
                        .getPayoutLimits(locationId)
                        .let { if (it is Success) it.value else PayoutContext.DEFAULT_LIMITS }
                )
            }
        }
    }
}
