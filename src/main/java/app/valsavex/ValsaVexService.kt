/*
 * Declares the HTTP endpoints of the EBT card and deposit API as a Retrofit interface. Paths have
 * no leading slash, so Retrofit resolves them against the base URL. Each method is a suspend
 * function that returns Either with the decoded body or an ErrorInfo, which needs a call adapter
 * that produces that type. Endpoints that return no body use Unit as their success type.
 */
package app.valsavex

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.valsavex.model.AddEbtCardRequest
import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse
import com.alleria.networking.impl.manager.valsavex.model.EbtCardUpdatedBalanceRequest
import com.alleria.networking.impl.manager.valsavex.model.ValsaVexSessionTokenResponse
import com.alleria.networking.impl.manager.valsavex.model.ValsaVexTransferResponse
import com.alleria.networking.impl.manager.valsavex.model.InitiateValsaVexTransferRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ValsaVexService {

    @POST("ebt/sessions/token")
    suspend fun createSessionToken(): Either<ValsaVexSessionTokenResponse, ErrorInfo>

    @POST("ebt/accounts")
    suspend fun addCard(@Body request: AddEbtCardRequest): Either<EbtCardAccountResponse, ErrorInfo>

    /**
     * cardId fills the path, and the body carries the amount and the ISO offset timestamp built by
     * the repository.
     */
    @POST("ebt/accounts/{cardId}/balances")
    suspend fun updateCardBalance(@Path("cardId") cardId: String, @Body request: EbtCardUpdatedBalanceRequest): Either<Unit, ErrorInfo>

    /**
     * Sends no request body. The transfer is named only by the path segment.
     */
    @PUT("ebt/deposits/{transferId}")
    suspend fun confirmTransfer(@Path("transferId") transferId: String): Either<ValsaVexTransferResponse, ErrorInfo>

    /**
     * Declared to decode a single ValsaVexTransferResponse, not a list.
     */
    @GET("ebt/deposits/pending")
    suspend fun getPendingTransfers(): Either<ValsaVexTransferResponse, ErrorInfo>

    @GET("ebt/accounts")
    suspend fun getCardAccount(): Either<EbtCardAccountResponse, ErrorInfo>

    @POST("ebt/deposits")
    suspend fun initiateTransfer(@Body request: InitiateValsaVexTransferRequest): Either<ValsaVexTransferResponse, ErrorInfo>

    /**
     * Uses the same path as confirmTransfer. Only the HTTP method tells the two apart.
     */
    @DELETE("ebt/deposits/{transferId}")
    suspend fun cancelTransfer(@Path("transferId") transferId: String): Either<Unit, ErrorInfo>

    /**
     * ebt/accounts serves GET for getCardAccount, POST for addCard and DELETE here. Retrofit tells
     * them apart only by the annotation's method.
     */
    @DELETE("ebt/accounts")
    suspend fun fetchAccounts(): Either<Unit, ErrorInfo>
}
