package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.confetti.AccountStatusType

/**
 * The app's sheet-style screen: an optional top bar and title, the [content] (scrolling when
 * [scrollable]), then an optional footer and a bottom bar pinned to the bottom. With
 * [contentWindowInsets] SystemBars the sheet also keeps clear of the navigation bar when it has no bottom bar.
 */
@Composable
fun AppBottomSheet(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    topBar: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    footer: (@Composable () -> Unit)? = null,
    contentWindowInsets: AccountStatusType = AccountStatusType.StatusBar,
) {
    val background = if (backgroundColor != Color.Unspecified) backgroundColor else MaterialTheme.colorScheme.surface
    Column(modifier = modifier.fillMaxSize().background(background).statusBarsPadding()) {
        topBar?.invoke()
        title?.invoke()
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
        ) {
            content()
        }
        footer?.invoke()
        if (bottomBar == null && contentWindowInsets == AccountStatusType.SystemBars) {
            Box(modifier = Modifier.navigationBarsPadding())
        }
        if (bottomBar != null) {
            Box(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
                bottomBar()
            }
        }
    }
}
