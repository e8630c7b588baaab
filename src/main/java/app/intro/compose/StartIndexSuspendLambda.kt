/*
 * Suspend function object that ignores its scope and jumps the pager, without animation, to the
 * page before startIndex.
 */
package app.intro.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

// Scrolls the pager to page startIndex - 1.
public class StartIndexSuspendLambda(public val pagerState: PagerState, public val startIndex: Int) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // startIndex counts from one here, so a startIndex of 3 scrolls to page index 2.
    val page = startIndex - 1
    pagerState.scrollToPage(page)
  }
}
