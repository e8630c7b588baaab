package pager

import app.onboarding.swipe.SwipePageContent
import kotlinx.collections.immutable.ImmutableList

/** The pages of a swipe pager (the brand landing's intro pages), in order. */
typealias SwipePageContents = ImmutableList<SwipePageContent>
