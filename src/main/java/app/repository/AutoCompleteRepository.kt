package app.repository

import autocomplete.AutoCompleteRepository as AutoCompleteManager
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

/**
 * City search over the autocomplete manager.
 */
class AutoCompleteRepository(val autoCompleteManager: AutoCompleteManager) {
    /** The city names matching [query]; a failed lookup finds none. */
    suspend fun searchCities(query: String): List<String> =
        when (val result = autoCompleteManager.fetchLocations(query)) {
            is Success -> result.value
            is Failure -> emptyList()
        }
}
