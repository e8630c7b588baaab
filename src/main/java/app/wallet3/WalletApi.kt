/*
 * Declares Retrofit endpoints for wallet features: KYC links and status, cash flow for a user, and
 * reading and updating controls. Each is a suspend function whose result is an Either of the
 * parsed response or an ErrorInfo.
 */
package app.wallet3

import app.models.ErrorInfo
import app.network.meta.Timeout
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.KycStatusResponse
import com.alleria.networking.impl.manager.wallet.model.AtmLimitResponse
import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest
import com.alleria.networking.impl.manager.wallet.model.KycUrisResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface WalletApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null userToken sends no
     * user_token.
     */
    @GET("kyc/uris")
    suspend fun getKycUris(
        @Query("instant_card_user") instantCardUser: Boolean,
        @Query("using_location_link") usingLocationLink: Boolean,
        @Query("passcode_confirmed") passcodeConfirmed: Boolean,
        @Query("redirect_uri") redirectUri: String,
        @Query("user_token") userToken: String?
    ): Either<KycUrisResponse, ErrorInfo>

    /**
     * Only this endpoint has a Timeout annotation, set to 60 seconds.
     */
    @Timeout(value = 60L, unit = TimeUnit.SECONDS)
    @GET("kyc/status")
    suspend fun getKycStatus(
        @Query("inquiry_id") inquiryId: String?
    ): Either<KycStatusResponse, ErrorInfo>

    /**
     * Retrofit URL-encodes userId by default before putting it into the path.
     */
    @GET("cash_flow/{userId}")
    suspend fun getCashFlow(
        @Path("userId") userId: String
    ): Either<CashFlowResponse, ErrorInfo>


    /**
     * control_types is sent as a single string, and a null targetWalletId drops target_wallet_id.
     */
    @GET("controls")
    suspend fun getControls(
        @Query("target_wallet_id") targetWalletId: Long?,
        @Query("control_types") controlTypes: String
    ): Either<List<AtmLimitResponse>, ErrorInfo>


    @PUT("controls")
    suspend fun updateControls(
        @Body request: ControlsRequest
    ): Either<Unit, ErrorInfo>
}
