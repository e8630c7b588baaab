package app.rewards.list

/** What the rewards list screen reports to its view model (HandleItemClick, HandleSearchValueChange beside this file). */
interface RewardsListAction

/** The error/empty state's retry: load the next page again. */
internal data object RetryAction : RewardsListAction

/** The screen's back button. */
internal data object BackClickedAction : RewardsListAction
