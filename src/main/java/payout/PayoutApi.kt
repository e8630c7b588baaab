/*
 * Retrofit endpoint for disbursement adjustments. The transactionId argument fills the path
 * placeholder, and the suspending call returns either the parsed response or an ErrorInfo.
 */
package payout

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.payout.model.DisbursementAdjustmentsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PayoutApi {
    @GET("v2/disbursements/adjustments/marqeta/{transactionId}")
    suspend fun getAdjustments(
        @Path("transactionId") transactionId: String,
    ): Either<DisbursementAdjustmentsResponse, ErrorInfo>
}
