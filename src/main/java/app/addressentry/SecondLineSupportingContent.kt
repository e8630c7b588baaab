package app.addressentry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alleria.account.updateaddress.impl.R

/** Under the second address line: why it is needed, while the entered address lacks it. */
@Composable
fun SecondLineSupportingContent(viewState: AddressEntryViewState) {
    if (viewState.secondaryAddressError) {
        Text(
            text = stringResource(R.string.account_address_missing_secondary_message),
            color = MaterialTheme.colorScheme.error,
        )
    }
}
