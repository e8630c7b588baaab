/*
 * Declares one Retrofit GET endpoint, terms/pre_user, that returns decoded terms or an ErrorInfo.
 */
package terms

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.terms.model.TermResponse
import retrofit2.http.GET

interface UnauthenticatedTermsService {
    @GET("terms/pre_user")
    suspend fun getPreUserTerms(): Either<List<TermResponse>, ErrorInfo>
}
