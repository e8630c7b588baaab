package pages

import app.onboarding.swipe.SwipePageContent
import kotlinx.collections.immutable.toImmutableList
import pager.SwipePageContents

/** Builds the pages a swipe pager shows, keeping their order. */
object SwipePageContentsFactory {
    fun swipePageContentsOf(pages: List<SwipePageContent>): SwipePageContents = pages.toImmutableList()
}
