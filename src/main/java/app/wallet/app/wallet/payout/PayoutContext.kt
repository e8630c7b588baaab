package app.wallet.payout

import com.alleria.models.api.ewa.PayoutLimits
import app.location.ScopeMarker
import app.repository.PayoutService

/**
 * Holds the dependencies used by the "payout" components.
 */
class PayoutContext(
    val payRepository: PayoutService,
    val locationRepository: ScopeMarker,
    val messages: eo.s_2,
) {
    /**
     * Zero payout limits, used as the fallback when no limits are loaded
     */
    companion object {
        /**
         * Both fee and limit are zero, so callers reading these see no allowance rather than an
         * error.
         */
        val DEFAULT_LIMITS = PayoutLimits(
            perTransactionFee = 0L,
            perTransactionLimit = 0L,
        )
    }
}
