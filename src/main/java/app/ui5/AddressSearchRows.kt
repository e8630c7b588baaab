package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alleria.models.api.profile.Address

/**
 * One address of the address search results: the street line(s) above the city, state and ZIP.
 * Tapping the row picks the address.
 */
@Composable
fun AddressSuggestionRow(address: Address, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        val street = if (!address.line2.isNullOrEmpty()) "${address.line1}, ${address.line2}" else address.line1
        Text(text = street, style = MaterialTheme.typography.bodyLarge)
        val place = listOfNotNull(address.city, address.state, address.zip)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
        if (place.isNotEmpty()) {
            Text(
                text = place,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * The last row of the address search results: the typed address as it stands, to be entered by
 * hand. Tapping it opens manual entry.
 */
@Composable
fun EnterManuallyRow(text: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
