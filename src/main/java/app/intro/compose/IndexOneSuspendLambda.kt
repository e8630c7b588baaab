/*
 * Suspend function object meant to be launched in a coroutine; the scope argument is ignored and
 * the pager jumps, without animation, to index 1.
 */
package app.intro.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

// Scrolls the pager to page 1.
public class IndexOneSuspendLambda(public val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    pagerState.scrollToPage(1)
  }
}
