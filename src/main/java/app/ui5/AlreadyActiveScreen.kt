@file:JvmName("AlreadyActiveScreen")

package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screen.ScreenState

/**
 * A full screen with a title and description; [content] fills in the rest of the [ScreenState]
 * (icon, top bar actions, input text, primary button, insets) before it is drawn.
 */
@Composable
fun AlreadyActiveScreen(
    title: String,
    description: String?,
    content: ScreenState.() -> Unit,
) {
    val state = ScreenState(title, description)
    state.content()
    Content(state)
}

/**
 * Draws a [ScreenState]: top bar, header icon, title, subtitle, input and body text, link, label
 * and the primary button at the bottom.
 */
@Composable
fun Content(state: ScreenState) {
    Column(
        modifier = Modifier.fillMaxSize().then(state.paddingModifier).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            val start = state.topBarStartAction
            val end = state.topBarEndAction
            if (start != null) {
                IconButton(onClick = { start.invoke() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            } else {
                Spacer(Modifier.height(0.dp))
            }
            state.topBarTitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            if (end != null) {
                IconButton(onClick = { end.invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        Spacer(Modifier.weight(1f))
        state.headerIcon?.let {
            Image(painter = painterResource(it), contentDescription = null)
            Spacer(Modifier.height(24.dp))
        }
        Text(
            text = state.viewHeader,
            style = state.headerStyle ?: MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        state.subtitle?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        state.inputText?.let {
            Spacer(Modifier.height(16.dp))
            Text(
                it,
                style = MaterialTheme.typography.bodyLarge,
                color = if (state.isInputTextEnabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
            )
        }
        state.bodyText?.let {
            Spacer(Modifier.height(16.dp))
            Text(it, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        state.linkText?.let { link ->
            val onLink = state.onLinkClick
            Text(
                link,
                color = MaterialTheme.colorScheme.primary,
                modifier = if (onLink != null) Modifier.clickable { onLink.invoke() } else Modifier,
            )
        }
        Spacer(Modifier.weight(1f))
        state.labelText?.let { label ->
            val onLabel = state.onLabelClick
            Text(
                label,
                style = MaterialTheme.typography.bodySmall,
                modifier = if (onLabel != null) Modifier.clickable { onLabel.invoke() } else Modifier,
            )
            Spacer(Modifier.height(8.dp))
        }
        state.primaryButtonText?.let { text ->
            val onClick = state.onPrimaryButtonClick
            val description = state.primaryButtonDescription
            Button(
                onClick = { if (!state.isPrimaryButtonLoading) onClick?.invoke() },
                enabled = state.isPrimaryButtonEnabled,
                modifier = Modifier.fillMaxWidth().semantics {
                    if (description != null) contentDescription = description
                },
            ) {
                if (state.isPrimaryButtonLoading) CircularProgressIndicator() else Text(text)
            }
        }
    }
}
