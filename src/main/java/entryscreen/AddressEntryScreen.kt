package entryscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addressentry.AddressAction
import app.addressentry.AddressEntryContent
import app.addressentry.AddressEntryViewState
import app.addressentry.HandleContinueClick
import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

/**
 * The manual address entry screen: the address fields (AddressEntryContent), prefilled from the
 * state, and a continue button that sends the typed address once the fields are valid.
 */
@Composable
fun AddressEntryScreen(state: AddressEntryViewState, handleAction: (AddressAction) -> Unit) {
    val street = remember { mutableStateOf(state.streetLine) }
    val secondLine = remember { mutableStateOf(state.secondary.orEmpty()) }
    val city = remember { mutableStateOf(state.city) }
    val region = remember { mutableStateOf(state.state.orEmpty()) }
    val postalCode = remember { mutableStateOf(state.zipCode.orEmpty()) }
    // Recomputed when a required field changes: street, city and state filled in, a five-character ZIP.
    val isValid = remember(street.value, city.value, region.value, postalCode.value) {
        mutableStateOf(street.value.isNotBlank() && city.value.isNotBlank() && region.value.isNotBlank() &&
            postalCode.value.isNotBlank() && postalCode.value.length == 5)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        AddressEntryContent(
            viewState = state,
            street = street,
            onEvent = handleAction,
            secondLine = secondLine,
            city = city,
            focusManager = LocalFocusManager.current,
            state = region,
            postalCode = postalCode,
            isValid = isValid,
        )
        if (state.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        Button(
            onClick = {
                handleAction(
                    HandleContinueClick(
                        Address(street.value, secondLine.value.ifBlank { null }, city.value, region.value, postalCode.value)
                    )
                )
            },
            enabled = isValid.value && !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) { Text(stringResource(R.string.raltarel_continue)) }
    }
}
