/*
 * Turns an address string into suggested location strings by sending it to AutoCompleteService and
 * keeping only the response's location list.
 */
package autocomplete

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteRequest
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.ErrorInfo

class AutoCompleteRepository(
    private val autoCompleteService: AutoCompleteService
) {

    suspend fun fetchLocations(address: String): Either<List<String>, ErrorInfo> {
        val result = autoCompleteService.autoComplete(
            AutoCompleteRequest(address)
        )

        // A failure is returned as the same object, so callers see the service's ErrorInfo
        // untouched.
        return when (result) {
            is Success -> Success(result.value.location)
            is Failure -> result
        }
    }
}
