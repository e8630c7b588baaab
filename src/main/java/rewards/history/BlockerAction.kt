package rewards.history

/** What the rewards history screen asks its view model to do (handleEventCoroutine runs each). */
sealed interface BlockerAction

/** The screen's history type is known: load what it shows. */
data object OpenValnoDexAction : BlockerAction

/** Back was clicked. */
data object CardFetchedAction : BlockerAction

/** Close was clicked. */
data object RetryAction : BlockerAction
