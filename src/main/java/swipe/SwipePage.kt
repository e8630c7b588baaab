package swipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.onboarding.swipe.SwipePageContent
import app.onboarding.swipe.SwipePageContentsColumn

/** One page of a swipe pager: the page's image band, title and disclaimers. */
@Composable
fun SwipePage(content: SwipePageContent) {
    val context = LocalContext.current
    val body = remember(content, context) {
        SwipePageContentsColumn(IMAGE_BAND_DP, content, null, ContentScale.Fit, context)
    }
    Column(Modifier.fillMaxSize()) {
        body(this)
    }
}

private const val IMAGE_BAND_DP = 240f
