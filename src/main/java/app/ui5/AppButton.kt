@file:JvmName("AppButton")

package app.ui5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The app's standard button: filled when [isPrimary], outlined when [outlined] or not primary. While
 * [isLoading] it shows a progress indicator and ignores clicks.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    leadingIcon: Int? = null,
    isLoading: Boolean = false,
    outlined: Boolean = false,
    testTag: String? = null,
    isPrimary: Boolean = true,
) {
    var buttonModifier = modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription }
    if (testTag != null) buttonModifier = buttonModifier.testTag(testTag)
    val click = { if (!isLoading) onClick() }
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (leadingIcon != null) {
                    Icon(painterResource(leadingIcon), contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(text)
            }
        }
    }
    if (outlined || !isPrimary) {
        OutlinedButton(onClick = click, modifier = buttonModifier, enabled = enabled) { content() }
    } else {
        Button(onClick = click, modifier = buttonModifier, enabled = enabled, colors = ButtonDefaults.buttonColors()) { content() }
    }
}

/**
 * The surface the app's button content sits on: [content] drawn on [color], the theme's surface
 * color when unspecified.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = if (color != Color.Unspecified) color else MaterialTheme.colorScheme.surface,
    ) {
        content()
    }
}
