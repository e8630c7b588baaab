/*
 * Fetches terms from the terms/pre_user endpoint through UnauthenticatedTermsService, mapping each
 * response to a Term on success and returning a failure unchanged, in the same way as
 * TermsRepository.
 */
package terms

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success

class UnauthenticatedTermsRepository(val unauthenticatedTermsService: UnauthenticatedTermsService) {

    suspend fun getPreUserTerms(): Either<List<Term>, ErrorInfo> {
        return when (val result = unauthenticatedTermsService.getPreUserTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }
}
