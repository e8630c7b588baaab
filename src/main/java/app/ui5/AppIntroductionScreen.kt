package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.R
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionViewState

/** The onboarding's app introduction (AppIntroductionFragment). */
object AppIntroductionScreen {

    /**
     * Back, the brand's subtitle as the headline, its three bullets and the continue button.
     * [onLinkClick] opens a link of the texts; these plain texts carry none.
     */
    @Composable
    fun Content(
        viewState: AppIntroductionViewState,
        onBackClick: () -> Unit,
        onContinueClick: () -> Unit,
        onLinkClick: (String) -> Unit,
    ) {
        val context = LocalContext.current
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    Text(
                        text = viewState.subtitle.asString(context),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    listOf(viewState.bullet1Subtitle, viewState.bullet2Subtitle, viewState.bullet3Subtitle).forEach { bullet ->
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                            Text(text = stringResource(R.string.app_intro_bullet), style = MaterialTheme.typography.bodyLarge)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = bullet.asString(context), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
                Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.common_continue))
                }
            }
        }
    }
}
