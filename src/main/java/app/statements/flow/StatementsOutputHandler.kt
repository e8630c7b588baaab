/*
 * Turns one retry action into a view-model call or a navigation effect. Because the class is a
 * suspend (CoroutineScope) -> Unit, an instance can be handed straight to a coroutine launch,
 * where invoke delegates to handle. Handle branches first on the action type and then, for wrapped
 * screen outputs, on the output subtype. Any output subtype without its own branch goes to
 * handleUnexpectedOutput.
 */
package app.statements.flow

import com.alleria.account.statements.impl.list.StatementsListOutput
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance serves a single action; coordinator receives both the state calls and the emitted
 * effects.
 */
class StatementsOutputHandler(
    private val input: RetryAction,
    private val coordinator: StatementsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Runs [handle] as the body of the coroutine the view model launches. */
    override suspend fun invoke(scope: CoroutineScope) = handle()

    /**
     * Each branch makes exactly one coordinator call. For example, NavigateToStatementYear becomes
     * NavigateToStatementsList(isSingleYear = true, statementGroup = output.group), with
     * isBusiness and fromDeepLink left false. The web-view route passes null for generatedHtml.
     */
    suspend fun handle() {
        when (val input = input) {
            is CardFetchedAction -> coordinator.loadInitialState()
            is HandleCreateStatementOutput -> coordinator.handleCreateStatementOutput(input.output)
            is HandleStatementWebViewOutput -> when (val output = input.output) {
                is StatementWebViewOutput.PopBackStack -> coordinator.sendEffect(BackPressedEvent)
                is StatementWebViewOutput.Finish -> coordinator.sendEffect(FinishEvent.INSTANCE)
                else -> coordinator.handleUnexpectedOutput()
            }
            is HandleStatementsListOutput -> when (val output = input.output) {
                is StatementsListOutput.NavigateToStatementYear -> coordinator.sendEffect(NavigateToStatementsList(isSingleYear = true, statementGroup = output.group))
                is StatementsListOutput.NavigateToStatementWebView -> coordinator.sendEffect(
                    NavigateToStatementWebView(output.item, null, output.fromDeepLink, output.isBusiness)
                )
                is StatementsListOutput.BackClicked -> coordinator.sendEffect(BackPressedEvent)
                is StatementsListOutput.NavigateToCreateStatement -> coordinator.sendEffect(
                    NavigateToCreateStatement2(output.fromDeepLink, output.isBusiness)
                )
                else -> coordinator.handleUnexpectedOutput()
            }
        }
    }
}
