/*
 * Declares the card account endpoints as Retrofit suspend calls, with paths relative to the
 * client's base URL. Each call returns an Either that holds either the response model or an
 * ErrorInfo. The account endpoints share one path and differ only by HTTP method.
 */
package app.flow.state

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.networking.impl.manager.tabapay.model.TabaPayGetAccountResponse
import com.alleria.networking.impl.manager.tabapay.model.TabaPayGetRsaKeyResponse
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TabaPayApi {

    /**
     * The card details go in the JSON body, and the last four digits travel separately as a
     * request header.
     */
    @POST("query_card")
    suspend fun queryCard(
        @Body request: TabaPayQueryCardRequest,
        @Header("last-four-digits") last4: String,
    ): Either<TabaPayQueryCardResponse, ErrorInfo>

    @GET("tabapay_account")
    suspend fun getAccount(): Either<TabaPayGetAccountResponse, ErrorInfo>

    @GET("rsa_key")
    suspend fun getRsaKey(): Either<TabaPayGetRsaKeyResponse, ErrorInfo>

    /**
     * The version number is added as a query parameter, and a success carries no body.
     */
    @POST("tabapay_account")
    suspend fun createAccount(
        @Body request: TabaPayCreateAccountRequest,
        @Query("version") version: Int,
    ): Either<Unit, ErrorInfo>

    @DELETE("tabapay_account")
    suspend fun deleteAccount(): Either<Unit, ErrorInfo>
}
