package app.wallet.payout

import com.alleria.models.api.ewa.PayoutLimits
import app.repository.LocationPreferencesStore
import app.repository.PayoutService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dependencies used by the "payout" components.
 */
class PayoutContext(
    val payRepository: PayoutService,
    val locationRepository: LocationPreferencesStore,
    val messages: CoroutineDispatcher,
) {
    /**
     * Zero payout limits, used as the fallback when no limits are loaded
     */
    companion object {
        /**
         * Both limits are zero, so callers reading these see no allowance rather than an
         * error.
         */
        val DEFAULT_LIMITS = PayoutLimits(
            dailyLimit = 0L,
            periodLimit = 0L,
        )
    }
}
