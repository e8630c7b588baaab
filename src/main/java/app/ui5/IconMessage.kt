/*
 * Holds two Compose entry points for the message screen: a small clickable icon button and a
 * screen that forwards view state and actions into scaffold slots. The enclosing abstract class
 * also declares two open prompt callbacks with empty bodies, which subclasses may override.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import message.MessageViewState
import theme.AppColors
import theme.iconTint

abstract class IconMessage {

    /**
     * Does nothing unless overridden; receives an error code and its accompanying text.
     */
    open fun onPromptError(code: Int, sequence: CharSequence) {}

    /**
     * Does nothing unless overridden.
     */
    open fun onPromptSucceeded(result: androidx.biometric.s_2) {}

    companion object {
        @JvmStatic
        @Composable
        fun MessageIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
            // Clipping to an 8dp rounded shape before appClickable bounds the clickable area to
            // the rounded 48dp box.
            Box(
                modifier = modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .appClickable(onClick = { onClick() }),
                contentAlignment = Alignment.Center,
            ) {
                // The 20dp icon is centered in the 48dp box by the Box's contentAlignment.
                Icon(
                    painter = painterResource(2131231132),
                    contentDescription = stringResource(2131952009),
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.iconTint,
                )
            }
        }

        @JvmStatic
        @Composable
        fun MessageScreen(viewState: MessageViewState, actionHandler: (Any) -> Unit) {
            // The context is read here and passed to the content slot, so the content uses the
            // context of this composition.
            val context = LocalContext.current
            ScreenScaffold(
                content = { MessageScreenContent(viewState, context, actionHandler) },
                topBar = { MessageScreenTopBar(actionHandler) },
                bottomBar = { MessageScreenBottomBar(actionHandler) },
            )
        }
    }
}
