package app.signup.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.market.GalveMexOfferDetailViewState
import benefits.BenefitsOfferType
import com.alleria.galvemex.impl.landing.GalveMexLandingAction
import com.alleria.galvemex.impl.landing.GalveMexLandingViewState
import com.alleria.galvemex.impl.R
import kotlinx.coroutines.flow.StateFlow

/** Collects a screen's state flow as Compose state. */
@Composable
fun <T> StateFlow<T>.collectAsScreenState(): State<T> = collectAsState()

/**
 * The benefits marketplace landing: a top row with back, help and "how it works", then one row
 * per offer of the user's organization; an error shows a retry button.
 */
@Composable
internal fun MarketplaceScaffold(state: GalveMexLandingViewState, onAction: (GalveMexLandingAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onAction(GalveMexLandingAction.BackClicked) }) {
                Text(stringResource(R.string.bmo_back))
            }
            TextButton(onClick = { onAction(GalveMexLandingAction.HelpClicked) }) {
                Text(stringResource(R.string.bmo_help))
            }
        }
        Text(stringResource(R.string.bmo_landing_title), modifier = Modifier.padding(vertical = 8.dp))
        when {
            state.isError -> {
                Text(stringResource(R.string.bmo_landing_error))
                Button(onClick = { onAction(GalveMexLandingAction.RetryClicked) }) {
                    Text(stringResource(R.string.bmo_retry))
                }
            }
            state.isLoading -> CircularProgressIndicator()
            else -> LazyColumn(modifier = Modifier.weight(1f)) {
                items(state.offers) { offer ->
                    Text(
                        text = stringResource(
                            when (offer.galveMexOfferType) {
                                BenefitsOfferType.PERSONAL_LOANS -> R.string.bmo_personal_loans_body
                                BenefitsOfferType.SAVINGS_ACCOUNTS -> R.string.bmo_savings_accounts_body
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAction(GalveMexLandingAction.OfferClicked(offer)) }
                            .padding(vertical = 16.dp),
                    )
                }
            }
        }
        TextButton(onClick = { onAction(GalveMexLandingAction.HowItWorksClicked) }) {
            Text(stringResource(R.string.bmo_how_it_works))
        }
    }
}

/**
 * Detail page of one marketplace offer: back, the offer's picture and text, and a button that
 * hands the offer's page address to [onClick].
 */
@Composable
internal fun LinkedTextScreen(
    onClick: (String) -> Unit,
    onBackClicked: () -> Unit,
    uiState: GalveMexOfferDetailViewState,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBackClicked) { Text(stringResource(R.string.bmo_back)) }
        Image(painter = painterResource(uiState.imageRes), contentDescription = null)
        Text(stringResource(uiState.headerText), modifier = Modifier.padding(vertical = 8.dp))
        Button(onClick = { onClick(uiState.url) }) { Text(stringResource(R.string.bmo_learn_more)) }
    }
}
