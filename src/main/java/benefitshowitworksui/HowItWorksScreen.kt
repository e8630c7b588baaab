package benefitshowitworksui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.galvemex.impl.R

/**
 * "How it works" page of the benefits marketplace: a close button, the explanation in three
 * steps, and a link to the marketplace terms opened through [onLinkClicked].
 */
@Composable
fun HowItWorksScreen(onLinkClicked: (String) -> Unit, onCloseClicked: () -> Unit) {
    val termsUrl = stringResource(R.string.intro_optionsMarketplaceIntro_support_url)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.bmo_close)) }
        Text(stringResource(R.string.bmo_how_it_works), modifier = Modifier.padding(vertical = 8.dp))
        Text(stringResource(R.string.bmo_how_it_works_step_1), modifier = Modifier.padding(vertical = 8.dp))
        Text(stringResource(R.string.bmo_how_it_works_step_2), modifier = Modifier.padding(vertical = 8.dp))
        Text(stringResource(R.string.bmo_how_it_works_step_3), modifier = Modifier.padding(vertical = 8.dp))
        TextButton(onClick = { onLinkClicked(termsUrl) }) { Text(stringResource(R.string.bmo_learn_more)) }
    }
}
