package app.terms

import app.models.ErrorInfo
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

/**
 * The terms manager over the terms API: [service] is the API itself (accepting terms goes through
 * it directly).
 */
class TermsService(val service: terms.TermsService) {

    /** The current legal documents, as [Term]s. */
    suspend fun fetchTerms(): Either<List<Term>, ErrorInfo> =
        when (val response = service.getTerms()) {
            is Success -> Success(response.value.map { it.toTerm() })
            is Failure -> response
        }

    /** The legal documents the signed-in user has not accepted yet, as [Term]s. */
    suspend fun fetchUnacceptedTerms(): Either<List<Term>, ErrorInfo> =
        when (val response = service.getUnacceptedTerms()) {
            is Success -> Success(response.value.map { it.toTerm() })
            is Failure -> response
        }
}
