/*
 * Declares the Retrofit calls used by UnauthenticatedWalletRepository; each one returns an Either
 * of the raw response model or ErrorInfo.
 */
package app.wallet3

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.model.AccountReservationRequest
import com.alleria.networking.impl.manager.wallet.model.AccountReservationResponse
import com.alleria.networking.impl.manager.wallet.model.UnclaimedUserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UnauthenticatedWalletService {
    @POST("account/reservation")
    suspend fun postAccountReservation(
        @Body requestBody: AccountReservationRequest
    ): Either<AccountReservationResponse, ErrorInfo>

    /**
     * All three lookup values are sent as query parameters (name_on_card, last4 and barcode), so
     * they appear in the request URL.
     */
    @GET("account/unclaimed")
    suspend fun getUnclaimedUser(
        @Query("name_on_card") nameOnCard: String,
        @Query("last4") last4: String,
        @Query("barcode") barcode: String
    ): Either<UnclaimedUserResponse, ErrorInfo>
}
