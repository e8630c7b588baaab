/*
 * Fetches several sets of terms through TermsService and converts each response list into Term
 * objects. Every method follows the same pattern: it awaits the service call, maps each element of
 * a success with toTerm in list order, and returns a failure as the same object, so errors reach
 * callers untouched. The class holds no state of its own, so its methods may be called in any
 * order.
 */
package terms

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.models.api.terms.Term
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success

class TermsRepository(val termsService: TermsService) {

    suspend fun getUpgradeTerms(): Either<List<Term>, ErrorInfo> {
        // An empty success list maps to an empty list, not to a failure.
        return when (val result = termsService.getUpgradeTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }

    suspend fun getTerms(): Either<List<Term>, ErrorInfo> {
        return when (val result = termsService.getTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }

    suspend fun getPaycardPostKycTerms(): Either<List<Term>, ErrorInfo> {
        return when (val result = termsService.getPaycardPostKycTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }

    suspend fun getPostKycTerms(): Either<List<Term>, ErrorInfo> {
        return when (val result = termsService.getPostKycTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }

    suspend fun getUnacceptedTerms(): Either<List<Term>, ErrorInfo> {
        return when (val result = termsService.getUnacceptedTerms()) {
            is Success -> Either.success(result.value.map { it.toTerm() })
            is Failure -> result
        }
    }
}
