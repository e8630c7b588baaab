/*
 * Maps each rewards-list action to view-model work. Retry reloads, search changes are debounced,
 * and back and item clicks go out as output effects. An item click also attaches the user
 * location, read from the current state at the time of the click.
 */
package app.rewards.list

import com.alleria.rewards.impl.searchlist.RewardsListOutput

internal suspend fun RewardsListViewModel.runAction(action: RewardsListAction) {
    when (action) {
        is RetryAction -> loadRewards()
        is HandleSearchValueChange -> debounceSearch(newSearchValue = action.searchQuery)
        is BackClickedAction -> sendEffect(SendOutput(output = RewardsListOutput.BackClicked))

        is HandleItemClick -> {
            val state = currentState()
            sendEffect(
                SendOutput(
                    output = RewardsListOutput.ItemClicked(
                        item = action.item,
                        userLocation = state.userLocation,
                    ),
                ),
            )
        }
    }
}
