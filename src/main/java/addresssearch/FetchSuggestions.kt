package addresssearch

import com.alleria.models.api.profile.AddressSuggestion

/**
 * A SearchEvent with search text and an optional selected string and suggestion.
 */
data class FetchSuggestions(val searchValue: String, val selectedString: String?, val selectedSuggestion: AddressSuggestion?) : SearchEvent
