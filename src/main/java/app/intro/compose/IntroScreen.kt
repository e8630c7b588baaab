package app.intro.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.galvemex.impl.R

/**
 * The benefits marketplace intro: what the marketplace offers, a get-started button, a help link
 * and, when [showClose], a close button.
 */
@Composable
fun IntroScreen(
    onCloseClicked: () -> Unit,
    onGetStartedClicked: () -> Unit,
    showClose: Boolean,
    onHelpClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (showClose) TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.bmo_close)) }
        Text(stringResource(R.string.bmo_landing_title), modifier = Modifier.padding(vertical = 8.dp))
        Text(stringResource(R.string.bmo_intro_body), modifier = Modifier.padding(vertical = 8.dp))
        Button(onClick = onGetStartedClicked, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.bmo_intro_get_started))
        }
        TextButton(onClick = onHelpClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.bmo_help)) }
    }
}
