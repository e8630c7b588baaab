package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.image.RemoteImage
import com.alleria.R
import kotlinx.collections.immutable.ImmutableList

/**
 * A full-screen message with bullets (SignUpRedirectFragment): close, the organization's logo when
 * there is one (else the image of [imageRes]), the description, one row a bullet point, the button
 * when [buttonText] is given and "get help" when [getHelpAction] is.
 */
@Composable
fun BulletedInfoCard(
    imageRes: Int,
    logoUrl: String?,
    description: String,
    bulletPoints: ImmutableList<String>,
    buttonText: String?,
    onButtonClick: () -> Unit,
    getHelpAction: (() -> Unit)?,
    closeAction: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = closeAction) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!logoUrl.isNullOrEmpty()) {
                    RemoteImage(url = logoUrl, modifier = Modifier.size(96.dp))
                } else {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp),
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = description, style = MaterialTheme.typography.headlineSmall)
                Spacer(modifier = Modifier.height(16.dp))
                bulletPoints.forEach { point ->
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                        Text(text = stringResource(R.string.app_intro_bullet), style = MaterialTheme.typography.bodyLarge)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = point, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
            if (buttonText != null) {
                Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = buttonText)
                }
            }
            if (getHelpAction != null) {
                TextButton(onClick = getHelpAction, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.get_help))
                }
            }
        }
    }
}
