/*
 * Builds a composable lambda that draws a SimpleDialog's layout inside the dialog's app theme.
 * Text and flag values come from Ref holders that are read during composition. Because the refs
 * are plain holders and not Compose state, changing an element shows up only on the next
 * recomposition. Positive, negative and optional tertiary click callbacks are remembered per
 * dialog and passed to DialogLayout with the values.
 */
package app.dialog.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import callbacks.SharedCallback
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import kotlin.jvm.internal.Ref
import shared.DialogLayout

/**
 * Dialog content wrapped in the app theme; the texts and flags are read from
 * the refs each time the content composes.
 */
fun dialogContent(
    dialog: SimpleDialog,
    titleText: Ref.ObjectRef<String?>,
    bodyText: Ref.ObjectRef<String?>,
    footerText: Ref.ObjectRef<String?>,
    showClose: Ref.BooleanRef,
    iconLabel: Ref.ObjectRef<String?>,
    hintText: Ref.ObjectRef<String?>,
    supportText: Ref.ObjectRef<String?>,
    tertiaryText: Ref.ObjectRef<String?>,
    showDivider: Ref.BooleanRef,
    dismissOnClick: Ref.BooleanRef
): @Composable () -> Unit = {
    dialog.appConfiguration.AppTheme {
        // The reads sit inside the theme lambda, so each recomposition picks up the current
        // elements rather than values frozen when dialogContent was called.
        val title = titleText.element
        val body = bodyText.element
        val footer = footerText.element
        val close = showClose.element
        val icon = iconLabel.element
        val hint = hintText.element
        val support = supportText.element
        val tertiary = tertiaryText.element
        val tertiaryAction = dialog.tertiaryAction
        // With no tertiaryAction, null is passed for the tertiary click; the key includes the
        // action, so replacing it builds a new callback.
        val onTertiaryClick = if (tertiaryAction == null) {
            null
        } else {
            remember(dialog, tertiaryAction) { SharedCallback(7, dialog, tertiaryAction) }
        }
        val divider = showDivider.element
        val dismiss = dismissOnClick.element
        // Both handlers survive recomposition and are recreated only when the dialog instance
        // changes; they differ only by their integer argument.
        val onPositiveClick = remember(dialog) { DialogActionHandler(dialog, 0) }
        val onNegativeClick = remember(dialog) { DialogActionHandler(dialog, 1) }
        DialogLayout(
            title,
            body,
            icon,
            hint,
            onPositiveClick,
            onNegativeClick,
            footerText = footer,
            showClose = close,
            supportText = support,
            tertiaryText = tertiary,
            onTertiaryClick = onTertiaryClick,
            showDivider = divider,
            dismissOnClick = dismiss
        )
    }
}
