/*
 * Fetches a transaction's adjustments through PayoutApi. On success, each response item becomes a
 * DisbursementAdjustment built from its name and amount. A Failure is returned unchanged, so
 * callers get an Either carrying the API's error side.
 */
package payout

import com.alleria.networking.api.models.success
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.wallet4.DisbursementAdjustment
import com.alleria.networking.api.models.Either

class DisbursementAdjustmentsRepository(
    private val payoutService: PayoutApi,
) {
    suspend fun loadAdjustments(transactionId: String) =
        when (val result = payoutService.getAdjustments(transactionId)) {
            is Success -> Either.success(
                result.value.items.map { DisbursementAdjustment(it.name, it.amount) }
            )
            is Failure -> result
        }
}
