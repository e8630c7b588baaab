package plaid

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionResponse
import com.alleria.networking.impl.manager.plaid.model.PlaidLinkTokenRequest
import com.alleria.networking.impl.manager.plaid.model.PlaidLinkTokenResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/** The backend's Plaid bank-link calls (user-scoped: the JWT is sent). */
interface PlaidService {
    /** A Plaid Link token for linking a new bank, or for re-linking connectionId. */
    @POST("plaid/link_token")
    suspend fun createLinkToken(@Body request: PlaidLinkTokenRequest): Either<PlaidLinkTokenResponse, ErrorInfo>

    /** The user's linked banks. */
    @GET("plaid/connections")
    suspend fun getConnections(): Either<List<PlaidConnectionResponse.ConnectionResponse>, ErrorInfo>

    /** Stores a bank the user just linked. */
    @POST("plaid/connections")
    suspend fun createConnection(@Body request: PlaidConnectionRequest): Either<PlaidConnectionResponse, ErrorInfo>

    /** Stores a re-linked bank. */
    @PATCH("plaid/connections")
    suspend fun updateConnection(@Body request: PlaidConnectionRequest): Either<PlaidConnectionResponse, ErrorInfo>

    /** Unlinks the bank [connectionId]. */
    @DELETE("plaid/connections/{id}")
    suspend fun removeConnection(@Path("id") connectionId: Long): Either<Unit, ErrorInfo>
}
