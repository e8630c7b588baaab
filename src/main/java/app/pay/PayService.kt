/*
 * Declares the Retrofit endpoints of the pay-advance backend, each a suspend function that returns
 * Either of a response model or ErrorInfo. The annotations fix the HTTP method and the relative
 * path. The parameters become query strings, path segments or a request body. PayRepository calls
 * all but manualPayback and maps their results.
 */
package app.pay

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.ManualPaybackRequest
import com.alleria.networking.impl.manager.pay.model.OrganizationGroupResponse
import com.alleria.networking.impl.manager.pay.model.OrganizationSettingsResponse
import com.alleria.networking.impl.manager.pay.model.PayoutLimitsResponse
import com.alleria.networking.impl.manager.pay.model.PayoutRequest
import com.alleria.networking.impl.manager.pay.model.PeriodEarningsResponseItem
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse
import com.alleria.networking.impl.manager.pay.model.RequestPayoutResponse
import com.alleria.networking.impl.manager.pay.model.TimeTrackingRequest
import com.alleria.networking.impl.manager.pay.model.TimeTrackingResponse
import com.alleria.networking.impl.manager.pay.model.TransactionBalanceResponse
import com.alleria.networking.impl.manager.pay.model.TransactionHistoryResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayService {

    @GET("payout_limits")
    suspend fun getPayoutLimits(@Query("location_id") locationId: String): Either<PayoutLimitsResponse, ErrorInfo>

    @POST("time_tracking")
    suspend fun submitTimeTracking(@Body requestBody: TimeTrackingRequest): Either<TimeTrackingResponse, ErrorInfo>

    /**
     * dryRun is sent under the lowercase key dryrun, and force is sent as force. Both Boolean
     * values are written as true or false.
     */
    @POST("admin/unsubscribe")
    suspend fun unsubscribeAdmin(
        @Query("userId") userId: String,
        @Query("dryrun") dryRun: Boolean,
        @Query("force") force: Boolean,
    ): Either<Unit, ErrorInfo>

    @GET("transaction_history")
    suspend fun getTransactionHistory(@Query("version") version: String): Either<TransactionHistoryResponse, ErrorInfo>

    /**
     * The payout details travel in the request body, while consent is sent separately as the
     * user_consented query flag.
     */
    @POST("request_payout")
    suspend fun requestPayout(
        @Body requestBody: PayoutRequest,
        @Query("user_consented") userConsented: Boolean,
    ): Either<RequestPayoutResponse, ErrorInfo>

    @GET("organizations/settings")
    suspend fun getOrganizationSettings(@Query("location_id") locationId: String): Either<OrganizationSettingsResponse, ErrorInfo>

    /**
     * Takes three Boolean query flags alongside a ManualPaybackRequest body. Like
     * unsubscribeAdmin, it returns Unit on success.
     */
    @POST("manual_payback")
    suspend fun manualPayback(
        @Query("dryrun") dryRun: Boolean,
        @Query("isWalletPayback") isWalletPayback: Boolean,
        @Query("isExternalCardPayback") isExternalCardPayback: Boolean,
        @Body requestBody: ManualPaybackRequest,
    ): Either<Unit, ErrorInfo>

    @GET("branch_verification")
    suspend fun getQualifications(
        @Query("location_id") locationId: String,
        @Query("version") version: String,
    ): Either<QualificationsResponse, ErrorInfo>

    /**
     * This endpoint spells its query key locationId in camel case rather than location_id, so
     * renaming it changes the key the server receives.
     */
    @GET("transaction_balance")
    suspend fun getTransactionBalance(@Query("locationId") locationId: String): Either<TransactionBalanceResponse, ErrorInfo>

    @POST("organizations/locations/{locationId}/period_earnings")
    suspend fun getPeriodEarnings(
        @Path("locationId") locationId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Either<List<PeriodEarningsResponseItem>, ErrorInfo>

    @GET("locations/{location_id}/group")
    suspend fun getOrganizationGroup(@Path("location_id") locationId: String): Either<OrganizationGroupResponse, ErrorInfo>
}
