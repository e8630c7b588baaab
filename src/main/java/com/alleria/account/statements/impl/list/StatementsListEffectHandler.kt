/*
 * Maps each StatementsListEvent to work on the view model. InputReceived starts loading through
 * handleInput, and every navigation event becomes a StatementsListOutputEffect sent out with
 * sendEffect.
 */
package com.alleria.account.statements.impl.list

/**
 * Extension function on the StatementsListViewModel to handle the
 * logic associated with the various screen relevant events that
 * get triggered.
 */
internal suspend fun StatementsListViewModel.handleEffect(event: StatementsListEvent) {
    when (event) {
        InputReceived -> handleInput()
        HandleBackClick -> sendEffect(StatementsListOutputEffect(StatementsListOutput.BackClicked))
        HandleCreateClick -> {
            // The business and deep-link flags come from the current state, which
            // createInitialState filled from the screen input.
            val state = currentState()
            sendEffect(
                StatementsListOutputEffect(
                    StatementsListOutput.NavigateToCreateStatement(state.isBusiness, state.fromDeepLink)
                )
            )
        }
        is HandleStatementClick -> {
            val state = currentState()
            sendEffect(
                StatementsListOutputEffect(
                    StatementsListOutput.NavigateToStatementWebView(
                        statement = event.statement,
                        isBusiness = state.isBusiness,
                        fromDeepLink = state.fromDeepLink,
                    )
                )
            )
        }
        is HandleStatementGroupClick -> {
            // Unlike the other navigation outputs, this one carries no business or deep-link
            // flags.
            sendEffect(StatementsListOutputEffect(StatementsListOutput.NavigateToStatementYear(event.statementGroup)))
        }
    }
}
