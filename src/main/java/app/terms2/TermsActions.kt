package app.terms2

import app.dialog.state.ViewStateMarker

/**
 * What the terms screen sends to its view model.
 */
sealed interface RetryAction

/** Back was tapped. */
data object AutoContributionsAction : RetryAction

/** Close was tapped. */
data object ValnoDexClickedAction : RetryAction

/** Continue (accept) was tapped. */
data object CloseClickedAction : RetryAction

/** The terms page finished loading. */
data object CardEntryEvent : RetryAction

/** The terms page failed to load. */
data object BlockerPayload : RetryAction

/** Retry was tapped after a failed load. */
data object CardFetchedAction : RetryAction

/**
 * One-off effects the terms view model sends to its screen.
 */
sealed interface TermsEffect : ViewStateMarker
