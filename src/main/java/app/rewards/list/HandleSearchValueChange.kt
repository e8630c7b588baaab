package app.rewards.list

import app.dispatch3.VisibilityState

/**
 * Carries the new search field value.
 */
internal data class HandleSearchValueChange(
    val searchQuery: VisibilityState,
) : RewardsListAction
