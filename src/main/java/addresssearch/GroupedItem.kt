package addresssearch

import com.alleria.models.api.profile.AddressSuggestion

/**
 * A SearchInput wrapping one AddressSuggestion, compared by that suggestion.
 */
data class GroupedItem(val suggestion: AddressSuggestion) : SearchInput
