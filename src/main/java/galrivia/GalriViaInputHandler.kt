/*
 * Routes one GalriVia screen event to its view model. Depending on the event, it starts the reward
 * load, sends analytics, emits a one-shot output effect for the host, or replaces part of the view
 * state. The handler holds one event, and handle is a suspend function, so it runs from a
 * coroutine. Each branch's result becomes the value of handle.
 */
package galrivia

import com.alleria.rewards.api.galrivia.GalriViaOutput

internal class GalriViaInputHandler(
    val input: GalriViaEvent,
    val viewModel: GalriViaViewModel,
) {

    suspend fun handle() = when (input) {
        is GalriViaEvent.LoadRewards -> viewModel.loadRewards()
        is HandleMonthRowClick -> {
            val rewardHistoryItem = input.rewardHistoryItem
            // Gives year, a slash and the month number without zero padding, so a March row yields
            // year/3.
            val monthString =
                "${rewardHistoryItem.yearMonth.year}/${rewardHistoryItem.yearMonth.month.value}"
            viewModel.analytics.sendEvent(
                "rewards:galriVia|root:month.tap",
                mapOf("date" to monthString),
            )
            viewModel.sendEffect(SendOutput(GalriViaOutput.MonthRowClicked(rewardHistoryItem)))
        }

        is HandleYearRowClick -> {
            // Surrounding whitespace is trimmed from the year before it is passed out.
            viewModel.sendEffect(SendOutput(GalriViaOutput.YearRowClicked(input.year.trim())))
        }

        is GalriViaEvent.BackSelected -> viewModel.sendEffect(SendOutput(GalriViaOutput.BackClicked))
        is GalriViaEvent.CloseSelected -> viewModel.sendEffect(SendOutput(GalriViaOutput.CloseClicked))
        is HandlePendingRewardsInfoClick -> {
            viewModel.analytics.trackEvent("rewards:galriVia|root:info.tap")
            // copy keeps every other field of the current state and replaces only tourState with
            // the event's value.
            viewModel._viewState.emit(
                viewModel.state.value.copy(tourState = input.tourState)
            )
        }
    }
}
