/*
 * Declares the Retrofit endpoints for the card account: account lookup and creation, KYC
 * reservation, card lifecycle, transfers and fees, direct deposit forms and Google Pay
 * provisioning. Retrofit generates the implementation, and each suspend method sends one HTTP
 * request. Each method except getAchForm returns an Either holding either the decoded body or an
 * ErrorInfo; getAchForm hands back the raw response. Paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates this interface. Several calls need an
 * explicit version query string that the caller must supply.
 */
package account.api

import app.models.ErrorInfo
import app.network.meta.Timeout
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.AchTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.ActivityCardResponse
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV2Request
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV3Request
import com.alleria.networking.impl.manager.wallet.account.model.CreateCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateInstantCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.DebitTransferRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionResponse
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletTokenResponse
import com.alleria.networking.impl.manager.wallet.account.model.LatestDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.ShippingInfoResponse
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormRequest
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransactionResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferFeeResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferTypesResponse
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.networking.impl.manager.wallet.model.CardAccountResponse
import com.alleria.networking.impl.models.CardResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface AccountApi {
    @GET("account")
    suspend fun getAccount(@Query("version") version: String): Either<CardAccountResponse, ErrorInfo>

    /**
     * Shares the account/creation path and POST method with createInstantCardAccount, so the two
     * calls differ only in the request body they send.
     */
    @POST("account/creation")
    suspend fun createCardAccount(
        @Body createCardAccountRequest: CreateCardAccountRequest,
        @Query("version") version: String,
    ): Either<CardAccountResponse, ErrorInfo>

    @POST("account/creation")
    suspend fun createInstantCardAccount(
        @Body request: CreateInstantCardAccountRequest,
        @Query("version") version: String,
    ): Either<CardAccountResponse, ErrorInfo>

    @PUT("account/signature")
    suspend fun updateSignature(@Body updateSigRequest: UpdateSignatureRequest): Either<Unit, ErrorInfo>

    /**
     * Paging works by index: startIndex 0 with count 20 asks for the first twenty items, then
     * startIndex 20 asks for the next twenty. Retrofit omits a null query value, so a null state
     * sends no state parameter at all.
     */
    @GET("account/transactions")
    suspend fun getTransactions(
        @Query("start_index") startIndex: Int,
        @Query("count") count: Int,
        @Query("state") state: String?,
    ): Either<List<TransactionResponse>, ErrorInfo>

    @GET("account/transfers/types")
    suspend fun getTransferTypes(@Query("version") version: String): Either<TransferTypesResponse, ErrorInfo>

    /**
     * The path already holds version=4, and Retrofit appends the two query parameters after it.
     * The resulting URL looks like account/activity_cards?version=4&device_id=...&location_id=...,
     * so callers cannot choose another version here.
     */
    @GET("account/activity_cards?version=4")
    suspend fun getActivityCards(
        @Query("device_id") deviceId: String,
        @Query("location_id") locationId: String,
    ): Either<List<ActivityCardResponse>, ErrorInfo>

    /**
     * Carries a 60-second Timeout annotation, like linkKycReservation and both disburse calls; the
     * other endpoints in this interface carry none.
     */
    @POST("account/reservation/kyc")
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    suspend fun submitKycReservation(@Body request: ClaimAccountV2Request): Either<Unit, ErrorInfo>

    @POST("account/reservation/link_kyc")
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    suspend fun linkKycReservation(@Body request: ClaimAccountV3Request): Either<Unit, ErrorInfo>

    @POST("account/cards")
    suspend fun createCard(): Either<Unit, ErrorInfo>

    /**
     * The barcode is placed in the URL path, so Retrofit URL-encodes it, and an empty barcode
     * would leave the path ending in a slash.
     */
    @POST("account/cards/activate/{barcode}")
    suspend fun activateCard(@Path("barcode") barcode: String): Either<CardResponse, ErrorInfo>

    @POST("account/cards/{card_id}/freeze")
    suspend fun freezeCard(@Path("card_id") cardId: String): Either<Unit, ErrorInfo>

    @POST("account/cards/{card_id}/unfreeze")
    suspend fun unfreezeCard(@Path("card_id") cardId: String): Either<Unit, ErrorInfo>

    @GET("account/cards/shipping_time_info")
    suspend fun getShippingTimeInfo(): Either<ShippingInfoResponse, ErrorInfo>

    @POST("account/transfers/card/disburse")
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    suspend fun disburseCardTransfer(
        @Body debitTransferRequest: DebitTransferRequest,
        @Query("version") version: String,
    ): Either<Unit, ErrorInfo>

    @POST("account/transfers/bank/disburse")
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    suspend fun disburseBankTransfer(
        @Body debitTransferRequest: AchTransferRequest,
        @Query("version") version: String,
    ): Either<Unit, ErrorInfo>

    /**
     * The amount is sent as whole cents, so a 12.50 transfer is passed as 1250. As an Int it
     * cannot exceed 2147483647 cents.
     */
    @GET("account/transfers/card/disburse/calculate")
    suspend fun calculateCardTransferFee(
        @Query("amount") amountInCents: Int,
        @Query("location_id") locationId: String,
    ): Either<TransferFeeResponse, ErrorInfo>

    @GET("account/cards/{cardId}")
    suspend fun getCard(@Path("cardId") cardId: String): Either<CardResponse, ErrorInfo>

    /**
     * Unlike getCard and getCardSummary, which use a card id, this path is built from a card
     * token; all three decode into CardResponse.
     */
    @GET("account/cards/{cardToken}/info")
    suspend fun getCardInfo(@Path("cardToken") cardToken: String): Either<CardResponse, ErrorInfo>

    @GET("account/cards/{cardId}/summary")
    suspend fun getCardSummary(@Path("cardId") cardId: String): Either<CardResponse, ErrorInfo>

    /**
     * Both this call and terminateAndCreateNewCard POST with only the card id in the path and no
     * body, and both return the resulting CardResponse.
     */
    @POST("account/cards/{cardId}/reissue")
    suspend fun reissueCard(@Path("cardId") cardId: String): Either<CardResponse, ErrorInfo>

    @POST("account/cards/{cardId}/terminate_and_create_new")
    suspend fun terminateAndCreateNewCard(@Path("cardId") cardId: String): Either<CardResponse, ErrorInfo>

    @GET("account/ach/form/latest")
    suspend fun getLatestDirectDepositForm(@Query("location_id") locationId: String): Either<LatestDirectDepositFormResponse, ErrorInfo>

    /** Returns the raw response of the ACH form request. */
    @GET("account/ach/form")
    suspend fun getAchForm(@Query("deposit_percent") percent: Int?, @Query("deposit_amount") amount: Int?): Response<ResponseBody>

    @POST("account/ach/submit_form")
    suspend fun submitDirectDepositForm(@Body submitDirectDepositFormRequest: SubmitDirectDepositFormRequest): Either<SubmitDirectDepositFormResponse, ErrorInfo>

    @POST("account/digitalwalletprovisionrequests/googlepay")
    suspend fun provisionGooglePay(@Body request: DigitalWalletProvisionRequest): Either<DigitalWalletProvisionResponse, ErrorInfo>

    @GET("account/cards/{cardId}/digital_wallet_tokens")
    suspend fun getDigitalWalletTokens(@Path("cardId") cardId: String): Either<List<DigitalWalletTokenResponse>, ErrorInfo>
}
