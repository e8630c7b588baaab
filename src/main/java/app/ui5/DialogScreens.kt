/*
 * Compose helpers for a dialog screen, plus two integer flag tests. ConfirmDialog fills the screen
 * with the theme background and animates ConfirmDialogContent in from below, handing that content
 * the transition state and a coroutine scope. ClickableContent embeds an inflated view binding
 * whose root forwards clicks. isCredentialBitSet and isFlagSet are pure checks on an Int, and
 * isFlagSet also depends on the running API level.
 */
package app.ui5

import android.os.Build
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.databinding.WebsiteButtonBinding
import app.dialogs.ConfirmDialogContent
import app.theme.AppTheme
import app.theme.currentBackground

abstract class DialogScreens {
    companion object {
        /**
         * The listener is set in the update block of AndroidViewBinding, which runs after
         * inflation, so the inflated root forwards each click to onClick.
         */
        @JvmStatic
        @Composable
        fun ClickableContent(
            modifier: Modifier = Modifier,
            onClick: () -> Unit
        ) {
            AndroidViewBinding(WebsiteButtonBinding::inflate, modifier) {
                root.setOnClickListener { onClick() }
            }
        }

        @JvmStatic
        @Composable
        fun ConfirmDialog(
            title: String,
            message1: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            onPositiveButtonClicked: () -> Unit,
            onNegativeButtonClicked: (() -> Unit)?,
            modifier: Modifier = Modifier,
            contentDescriptionFilter: String? = null,
            highEmphasis: Boolean = false,
            actionVerificationCode: String? = null,
            dismissText: String? = null,
            onDismissRequest: (() -> Unit)? = null,
            dismissible: Boolean = false,
            positiveButtonLoading: Boolean = false
        ) {
            // Despite its name, this is a fixed 50.dp converted to whole pixels for the current
            // density, for example 100 px at density 2.0, and it is the starting downward offset
            // of the slide-in.
            val screenHeightPx = with(LocalDensity.current) { 50.dp.roundToPx() }
            val scope = rememberCoroutineScope()
            // Starts hidden and animates in on first composition
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

            Column(
                modifier = modifier.fillMaxSize().background(AppTheme.currentBackground()),
                verticalArrangement = h0.i_2.e,
                horizontalAlignment = M0.c_2.m
            ) {
                // Entering takes 200 ms for both the slide up from screenHeightPx below and the
                // fade, while exiting is only a 150 ms fade with no slide.
                androidx.compose.animation.AnimatedVisibility(
                    visibleState = visibleState,
                    enter = slideInVertically(tween(200)) { screenHeightPx } + fadeIn(tween(200)),
                    exit = fadeOut(tween(150))
                ) {
                    // The arguments are positional and in a different order from ConfirmDialog's
                    // own parameters, so a change to either signature must keep this order in
                    // step. visibleState is the same object that drives the AnimatedVisibility
                    // above.
                    ConfirmDialogContent(
                        message1,
                        contentDescriptionFilter,
                        highEmphasis,
                        actionVerificationCode,
                        dismissText,
                        onDismissRequest,
                        title,
                        negativeButtonText,
                        onNegativeButtonClicked,
                        visibleState,
                        scope,
                        dismissible,
                        positiveButtonText,
                        onPositiveButtonClicked,
                        positiveButtonLoading
                    )
                }
            }
        }

        /**
         * Returns true when the 0x8000 bit is set, whatever the other bits are: 0x8000 and 0x800F
         * give true, while 0x7FFF gives false.
         */
        @JvmStatic
        fun isCredentialBitSet(value: Int): Boolean {
            return (value and 0x8000) != 0
        }

        /**
         * Values 15, 255, 33023 and 0 are accepted on every API level. 32768 and 32783 are
         * accepted only on API 30 or later, since the >= 30 and > 29 checks are the same
         * threshold. Any other value, for example 32769, returns false.
         */
        @JvmStatic
        fun isFlagSet(value: Int): Boolean {
                if (value != 15 && value != 255) {
                    return when (value) {
                        32768 -> {
                            Build.VERSION.SDK_INT >= 30
                        }
                        32783 -> {
                            Build.VERSION.SDK_INT > 29
                        }
                        33023, 0 ->  true
                        else -> false
                    }
                }
                return true
            }
    }
}
