/*
 * Handles the statement screen's events as an extension on its view model, reading and updating
 * its state and emitting outputs as effects. A back click asks to pop the back stack. A date
 * change is checked against the other stored date, stored or cleared, then pushed to the view
 * state. The primary click finishes with both dates as text, but only once both are set.
 */
package com.alleria.account.statements.impl.create

import java.time.format.DateTimeFormatter

internal suspend fun CreateStatementViewModel.handleEvent(event: CreateStatementEvent) {
    when (event) {
        is HandleBackClick -> sendEffect(SendOutput(CreateStatementOutput.PopBackStack))

        is EndDateChanged -> {
            val startDate = loadState().startDate
            // Without a current start date the new one is always accepted
            val isBusiness =
                if (startDate != null) event.date?.isAfter(startDate) == true else true
            // A rejected date clears the stored end date instead of keeping the old one; isAfter
            // is strict, so an end equal to the start also becomes null.
            updateState { copy(endDate = if (isBusiness) event.date else null) }
            // The view state is only updated here, because toViewState leaves both dates null.
            refreshViewState()
        }

        is StartDateChanged -> {
            val endDate = loadState().endDate
            // Without a current end date the new one is always accepted
            val isBusiness =
                if (endDate != null) event.date?.isBefore(endDate) == true else true

            // Likewise a start that is not strictly before the end, or a null one, clears the
            // start.
            updateState { copy(startDate = if (isBusiness) event.date else null) }
            refreshViewState()
        }

        is HandlePrimaryButtonClick -> {
            val state = loadState()
            // If either date is null nothing is emitted; the result carries the event's business
            // flag, not the state's.
            state.startDate?.let { startDate ->
                state.endDate?.let { endDate ->
                    sendEffect(
                        SendOutput(
                            CreateStatementOutput.FinishWithResult(
                                startDate.format(
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd"),
                                ),
                                endDate.format(
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd"),
                                ),
                                state.fromDeepLink,
                                event.isBusiness,
                            ),
                        ),
                    )
                }
            }
        }
    }
}
