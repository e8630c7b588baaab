package com.alleria.account.statements.impl.create

import java.time.format.DateTimeFormatter

internal suspend fun CreateStatementViewModel.handleEvent(event: CreateStatementEvent) {
    when (event) {
        is AutoContributionsAction -> send(SendOutput(CreateStatementOutput.PopBackStack))

        is ValnoDexClickedAction -> {
            // A null event date never passes when a start date exists, because the comparison only
            // counts an explicit true.
            val startDate = loadCurrentState().startDate
            // Without a current start date the new one is always accepted
            val isBusiness =
                if (startDate != null) event.date?.isAfter(startDate) == true else true
            // The flag records whether the picked date falls strictly after the current start;
            // equal dates count as false.
            updateState(UpdateStartDate(isBusiness, event))
            // Must run after updateState so the view reads the new dates.
            refreshViewState()
        }

        is BlockerPayload -> {
            val endDate = loadCurrentState().endDate
            // Without a current end date the new one is always accepted
            val isBusiness =
                if (endDate != null) event.date?.isBefore(endDate) == true else true

            updateState(UpdateEndDate(isBusiness, event))
            refreshViewState()
        }

        is HandlePrimaryButtonClick -> {
            val state = loadCurrentState()
            // Nothing is sent unless both dates are set, so the click is silently ignored
            // otherwise.
            state.startDate?.let { startDate ->
                state.endDate?.let { endDate ->
                    send(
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
