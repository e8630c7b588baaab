/*
 * Adds one lazy-list entry per search input, with a 4dp spacer above and below each. A suggestion
 * item becomes a clickable address row that hands the same item back to onItemClick. The
 * enter-manually entry shows an address and calls onEnterManually when tapped.
 */
package addresssearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.statements.ui.getFormattedString
import app.ui5.AddressSuggestionRow
import app.ui5.EnterManuallyRow
import com.alleria.models.api.profile.AddressSuggestion

internal fun LazyListScope.AddressSearchItems(
    items: List<SearchInput>,
    onItemClick: (Item) -> Unit,
    suggestion: AddressSuggestion,
    onEnterManually: () -> Unit,
) {
    items(items) { item ->
        Spacer(modifier = Modifier.height(4.dp))
        // An input that is neither Item nor EnterManually draws no row but still gets both
        // spacers, so it leaves an 8dp gap.
        when (item) {
            is Item -> {
                AddressSuggestionRow(
                    address = item.suggestion.address,
                    onClick = { onItemClick(item) },
                )
            }

            is EnterManually -> {
                // The text comes from the suggestion parameter, not from the list item, so every
                // EnterManually entry shows the same address.
                val address = suggestion.address
                // The second address line is only shown when present.
                val text = if (!address.line2.isNullOrEmpty()) {
                    getFormattedString(2131953370, address.line1, address.line2!!)
                } else {
                    address.line1
                }
                EnterManuallyRow(
                    text = text,
                    onClick = { onEnterManually() },
                )
            }

            else -> Unit
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}
