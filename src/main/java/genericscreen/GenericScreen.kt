package genericscreen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * What a generic screen shows besides its title and body: a close action, an icon and a primary
 * button, set by the builder block of [GenericScreen].
 */
class GenericScreenScope {
    var onCloseAction: (() -> Unit)? = null

    @DrawableRes
    var icon: Int? = null

    var primaryButtonText: String? = null
    var primaryButtonEnabled: Boolean = true
    var onPrimaryClick: (() -> Unit)? = null

    fun setHeaderInfo(onCloseAction: () -> Unit) {
        this.onCloseAction = onCloseAction
    }

    fun primaryButton(text: String, isEnabled: Boolean, onClick: () -> Unit) {
        primaryButtonText = text
        primaryButtonEnabled = isEnabled
        onPrimaryClick = onClick
    }
}

/**
 * A full screen with an optional close action, an icon, [title], [body] and a primary button.
 */
@Composable
fun GenericScreen(title: String, body: String, builder: GenericScreenScope.() -> Unit) {
    val scope = GenericScreenScope().apply(builder)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        scope.onCloseAction?.let { onClose ->
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) { Text("✕") }
        }
        scope.icon?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(96.dp))
        }
        Spacer(Modifier.height(24.dp))
        Text(text = title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        Text(text = body, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
        scope.primaryButtonText?.let { text ->
            Button(
                onClick = { scope.onPrimaryClick?.invoke() },
                enabled = scope.primaryButtonEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(text) }
        }
    }
}
