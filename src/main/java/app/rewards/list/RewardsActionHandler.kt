package app.rewards.list

import com.alleria.rewards.impl.searchlist.RewardsListOutput

/**
 * Maps user actions to loads, debounced search or output effects.
 */
internal suspend fun RewardsListViewModel.handleAction(action: RewardsListAction) {
    when (action) {
        is RetryAction -> loadRewards()
        is HandleSearchValueChange -> debounceSearch(searchQuery = action.searchQuery)
        is BackClickedAction -> send(SendOutput(output = RewardsListOutput.BackClicked))

        is HandleItemClick -> {
            // The item click carries the stored location along with the offer so the receiver can
            // use distance.
            val state = getStateHolder()
            send(
                SendOutput(
                    output = RewardsListOutput.ItemClicked(
                        offerItem = action.item,
                        userLocation = state.userLocation,
                    ),
                ),
            )
        }
    }
}
