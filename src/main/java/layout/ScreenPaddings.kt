package layout

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * The insets a full screen pads itself against: the small one keeps clear of the status bar, the
 * large and default ones of both system bars.
 */
object ScreenPaddings {
    @JvmStatic
    fun smallInsetPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun largeInsetPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun defaultInsetPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
