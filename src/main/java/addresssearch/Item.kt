package addresssearch

import com.alleria.models.api.profile.AddressSuggestion

/**
 * A SearchInput wrapping one AddressSuggestion, a distinct type from GroupedItem.
 */
data class Item(val suggestion: AddressSuggestion) : SearchInput
