package app.onboarding.phonenumber

/**
 * What the phone number screen sends to its view model.
 */
sealed interface RetryAction

/** Back was tapped. */
data object AutoContributionsAction : RetryAction

/** Close was tapped; the screen reports it as back. */
data object ValnoDexClickedAction : RetryAction

/** "Find my account" was tapped. */
data object CardEntryEvent : RetryAction

/** The country picker was opened. */
data object BlockerPayload : RetryAction
