package app.statements.flow

import com.alleria.account.statements.impl.list.StatementsListOutput
import com.alleria.account.statements.impl.view.StatementWebViewOutput

class StatementsOutputHandler(
    private val input: StatementsInput,
    private val coordinator: StatementsViewModel,
) {

    /**
     * Maps the single input to one coordinator call or one emitted event; nothing runs after the
     * match.
     */
    suspend fun handle() {
        when (val input = input) {
            is InitialLoad -> coordinator.loadInitialState()
            is HandleCreateStatementOutput -> coordinator.handleCreateStatementOutput(input.output)
            is HandleStatementWebViewOutput -> when (val output = input.output) {
                is StatementWebViewOutput.PopBackStack -> coordinator.emit(BackPressedEvent)
                is StatementWebViewOutput.Finish -> coordinator.emit(FinishEvent)
                else -> coordinator.handleUnexpectedOutput()
            }
            is HandleStatementsListOutput -> when (val output = input.output) {
                is StatementsListOutput.NavigateToStatementYear -> coordinator.emit(NavigateToStatementsList(isSingleYear = true, statementGroup = output.group))
                is StatementsListOutput.NavigateToStatementWebView -> coordinator.emit(
                    NavigateToStatementWebView(output.item, null, output.fromDeepLink, output.isBusiness)
                )
                is StatementsListOutput.BackClicked -> coordinator.emit(BackPressedEvent)
                is StatementsListOutput.NavigateToCreateStatement -> coordinator.emit(
                    NavigateToCreateStatement2(output.fromDeepLink, output.isBusiness)
                )
                else -> coordinator.handleUnexpectedOutput()
            }
        }
    }
}
