package com.alleria.account.updateaddress.impl.addresssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updateaddress.impl.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the secondary lines (apartments, suites) of the address group the user picked in the
 * search: a row takes that address, "enter manually" opens manual entry with the picked one.
 */
@AndroidEntryPoint
internal class SelectSecondaryAddressFragment :
    Hilt_SelectSecondaryAddressFragment<SelectSecondaryAddressInput, SelectSecondaryAddressOutput>(SELECT_SECONDARY_ADDRESS_KEY) {

    @Composable
    override fun ScreenContent() {
        val input = input
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { onBackClicked(this@SelectSecondaryAddressFragment) }) { Text("<") }
                TextButton(onClick = { onCloseClicked(this@SelectSecondaryAddressFragment) }) { Text("X") }
            }
            Text(stringResource(R.string.secondary_line_required), modifier = Modifier.padding(vertical = 8.dp))
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(input.suggestions) { suggestion ->
                    val address = suggestion.address
                    Text(
                        text = listOfNotNull(address.line1, address.line2, address.city, address.state, address.zip).joinToString(", "),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { sendOutput(SelectSecondaryAddressOutput.NavigateToUpdateAddress(address)) }
                            .padding(vertical = 12.dp),
                    )
                }
            }
            TextButton(onClick = { navigateToManualUpdate(this@SelectSecondaryAddressFragment) }) {
                Text(stringResource(R.string.select_secondary_enter_manually))
            }
        }
    }

    override fun onSystemBackClick() {
        onBackClicked(this)
    }

    companion object {
        const val SELECT_SECONDARY_ADDRESS_KEY = "select_secondary_address_key"

        @JvmStatic
        fun navigateToManualUpdate(fragment: SelectSecondaryAddressFragment) =
            fragment.sendOutput(SelectSecondaryAddressOutput.NavigateToManualUpdateAddress(fragment.input.selected))

        @JvmStatic
        fun onBackClicked(fragment: SelectSecondaryAddressFragment) = fragment.sendOutput(SelectSecondaryAddressOutput.BackClicked)

        @JvmStatic
        fun onCloseClicked(fragment: SelectSecondaryAddressFragment) = fragment.sendOutput(SelectSecondaryAddressOutput.CloseClicked)
    }
}
