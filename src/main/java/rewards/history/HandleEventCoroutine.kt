/*
 * Routes each BlockerAction to the view model: loading calls for view-type and year actions, and
 * SendOutput effects for the rest.
 */
package rewards.history

import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput

internal suspend fun handleEventCoroutine(
    event: BlockerAction,
    viewModel: RewardsHistoryViewModel,
) = when (event) {
    is OpenValnoDexAction -> viewModel.onHistoryViewTypeLoaded()
    is FetchYearData -> viewModel.loadYearHistory(event.historyViewType)
    is HandleMonthRowClick -> {
        // A month tap logs the formatted month to analytics first, then emits the click output
        // carrying the original item.
        val date = viewModel.formatMonth(event.rewardHistoryItem.yearMonth)
        viewModel.analytics.sendEvent("rewards:galriVia|root:month.tap", mapOf("date" to date))
        viewModel.emitEffect(SendOutput(RewardsHistoryOutput.MonthRowClicked(event.rewardHistoryItem)))
    }
    is CardFetchedAction -> viewModel.emitEffect(SendOutput(RewardsHistoryOutput.BackClicked))
    is RetryAction -> viewModel.emitEffect(SendOutput(RewardsHistoryOutput.CloseClicked))
}
