package app.statements.flow

import com.alleria.account.statements.impl.view.StatementWebViewOutput

/**
 * Work the statements coordinator runs in its view model: the first load, or the result of one of
 * its screens.
 */
sealed interface RetryAction

/** Loads the first screen of the flow; dispatched each time the coordinator becomes visible. */
data object CardFetchedAction : RetryAction

/** Carries a statement web view result back to the view model; null when none was returned. */
data class HandleStatementWebViewOutput(val output: StatementWebViewOutput?) : RetryAction

/** Pops the coordinator's back stack by one screen. */
data object BackPressedEvent : StatementsEvent
