package app.raltarel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

/**
 * The address verification screen: the address the verification service suggests and the one the
 * user entered, one of them selected (the suggestion first), and a button that continues with it.
 */
@Composable
fun RaltaRelScreen(state: RaltaRelViewState, onAction: (AddressEvent) -> Unit) {
    val selected = remember(state.raltaRel, state.userEnteredAddress) { mutableStateOf(state.raltaRel) }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onAction(BackClicked) }) { Text(stringResource(R.string.selmezo_back)) }
            TextButton(onClick = { onAction(CloseClickedAction) }) { Text(stringResource(R.string.selmezo_close)) }
        }
        if (state.viewHeaderRes >= 0x7f000000) Text(stringResource(state.viewHeaderRes), modifier = Modifier.padding(vertical = 8.dp))
        state.messageRes?.takeIf { it >= 0x7f000000 }?.let { Text(stringResource(it)) }
        AddressOption(state.raltaRel, selected.value == state.raltaRel) { selected.value = state.raltaRel }
        AddressOption(state.userEnteredAddress, selected.value == state.userEnteredAddress) { selected.value = state.userEnteredAddress }
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        Button(
            onClick = { onAction(HandleButtonClick(selected.value)) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(stringResource(R.string.raltarel_continue)) }
    }
}

@Composable
private fun AddressOption(address: Address, isSelected: Boolean, onSelect: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 8.dp)) {
        RadioButton(selected = isSelected, onClick = onSelect)
        Column {
            Text(address.line1)
            address.line2?.takeIf { it.isNotBlank() }?.let { Text(it) }
            Text(listOfNotNull(address.city, address.state, address.zip).joinToString(" "))
        }
    }
}
