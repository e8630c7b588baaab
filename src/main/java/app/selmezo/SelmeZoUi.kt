package app.selmezo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updateaddress.impl.R

/** Resource ids of the app start at 0x7f000000; the states hold a small number where a screen has no such button. */
private fun Int.isStringResource() = this >= 0x7f000000

/**
 * The address confirmation screen: back/close as the state allows, the title for the address's
 * deliverability, the address itself, the primary button and, where the state has one, the
 * secondary button.
 */
@Composable
internal fun SelmeZoUi(state: AddressViewState, handleAction: (SelmeZoAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            if (state.showBack) TextButton(onClick = { handleAction(HandleBackClick) }) { Text(stringResource(R.string.selmezo_back)) }
            if (state.showClose) TextButton(onClick = { handleAction(HandleCloseClick) }) { Text(stringResource(R.string.selmezo_close)) }
        }
        if (state.titleTextResourceId.isStringResource()) {
            Text(stringResource(state.titleTextResourceId), modifier = Modifier.padding(vertical = 8.dp))
        }
        val address = state.address
        Text(address.line1)
        address.line2?.takeIf { it.isNotBlank() }?.let { Text(it) }
        Text(listOfNotNull(address.city, address.state, address.zip).joinToString(" "))
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        Button(
            onClick = { handleAction(HandlePrimaryButtonClick(address, state is Deliverable)) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            if (state.primaryButtonDisplayStringId.isStringResource()) Text(stringResource(state.primaryButtonDisplayStringId))
        }
        if (state.secondaryButtonDisplayStringId.isStringResource()) {
            TextButton(
                onClick = { handleAction(HandleSecondaryButtonClick(address)) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(state.secondaryButtonDisplayStringId)) }
        }
    }
}
