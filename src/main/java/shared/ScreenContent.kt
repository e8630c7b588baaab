package shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.swipe.SwipePageModel
import app.ui5.AppButton
import com.alleria.R
import design.PageIndicator
import design.SwipePager
import swipe.SwipePage

/**
 * The swipe landing: the pages of [contents], a page indicator, then the Sign up and Log in
 * buttons (full width when [fillMaxWidth]).
 */
@Composable
fun ScreenContent(
    contents: SwipePageModel,
    fillMaxWidth: Boolean,
    onSignUp: () -> Unit,
    onLogIn: () -> Unit,
) {
    val pages = contents.swipePageContents
    val pagerState = rememberPagerState { pages.size }
    val buttonModifier = if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        SwipePager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.Top,
            pageContent = { page -> SwipePage(pages[page]) },
        )
        PageIndicator(
            pageCount = pages.size,
            currentPage = pagerState.currentPage.coerceIn(0, pages.size),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
        )
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
            AppButton(
                text = stringResource(R.string.landing_sign_up),
                onClick = onSignUp,
                modifier = buttonModifier,
                enabled = contents.enabled,
            )
            Spacer(Modifier.height(16.dp))
            AppButton(
                text = stringResource(R.string.landing_log_in),
                onClick = onLogIn,
                modifier = buttonModifier,
                enabled = contents.enabled,
                outlined = true,
            )
        }
    }
}
