/*
 * Declares Retrofit endpoints for reading terms lists and posting acceptances. Each suspend method
 * resolves to an Either holding either the decoded body or an ErrorInfo. Paths are relative to the
 * base URL that the Retrofit instance is built with.
 */
package terms

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.terms.model.TermResponse
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TermsService {
    @GET("terms/upgrade")
    suspend fun getUpgradeTerms(): Either<List<TermResponse>, ErrorInfo>

    @GET("terms")
    suspend fun getTerms(): Either<List<TermResponse>, ErrorInfo>

    @GET("terms/paycard/post_kyc")
    suspend fun getPaycardPostKycTerms(): Either<List<TermResponse>, ErrorInfo>

    @GET("terms/post_kyc")
    suspend fun getPostKycTerms(): Either<List<TermResponse>, ErrorInfo>

    @GET("terms/unaccepted")
    suspend fun getUnacceptedTerms(): Either<List<TermResponse>, ErrorInfo>

    /**
     * Sends the whole list in a single request body.
     */
    @POST("terms_acceptance")
    suspend fun acceptTerms(@Body request: List<TermRequest>): Either<Unit, ErrorInfo>
}
