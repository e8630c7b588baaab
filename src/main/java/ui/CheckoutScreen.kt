package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import cardterms.CardTermsPrimerViewState
import com.alleria.R

/**
 * The card terms primer of wallet onboarding: a close button (when viewState.showClose), the
 * title, one row per option (icon, title, description), the wallet disclosures when asked for,
 * and the continue button. [onLinkClick] opens a link the disclosures carry.
 */
@Composable
fun CheckoutScreen(
    viewState: CardTermsPrimerViewState,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (viewState.showClose) {
            IconButton(onClick = onCloseClick) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.checkout_close))
            }
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(viewState.titleRes), style = MaterialTheme.typography.headlineSmall)
            viewState.optionList.forEach { option ->
                Row(verticalAlignment = Alignment.Top) {
                    Image(painterResource(option.iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(stringResource(option.titleRes), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(option.descriptionRes), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            if (viewState.addWalletDisclosures) {
                Text(stringResource(R.string.checkout_wallet_disclosures), style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.height(16.dp))
        AppButton(
            text = stringResource(R.string.checkout_continue),
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
