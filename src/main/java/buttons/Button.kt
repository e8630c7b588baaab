@file:JvmName("ButtonKt")

package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.AppButton

/*
 * The design system's buttons. Each draws the app's button; color is a packed Compose color kept
 * for the callers that pass one, 0 meaning the theme's.
 */

/** Filled button; while [loading] it shows progress and ignores clicks. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    color: Long = 0L,
) {
    AppButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled, isLoading = loading)
}

/** Text-style button. */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Long = 0L,
) {
    AppButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled, isPrimary = false)
}

/** Outlined button; [description] is read out instead of the text when given. */
@Composable
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    color: Long = 0L,
) {
    AppButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentDescription = description,
        isLoading = loading,
        outlined = true,
    )
}
