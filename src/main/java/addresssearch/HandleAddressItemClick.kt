package addresssearch

import com.alleria.models.api.profile.AddressSuggestion

/**
 * A SearchEvent whose suggestion's address becomes an AddressItemClicked output.
 */
data class HandleAddressItemClick(val suggestion: AddressSuggestion) : SearchEvent
