/*
 * Routes each StatementWebViewAction to the view model's work. Some branches emit a copied view
 * state, some send one-shot effects, and some dispatch another action, so one user action can pass
 * through several branches. For example, a CSV click becomes FetchCsvStatement, which then calls
 * downloadStatement.
 */
package statements.webview

import com.alleria.account.statements.impl.view.StatementWebViewOutput

private suspend fun StatementWebViewViewModel.processInput(action: StatementWebViewAction) {
    when (action) {
        is AdvanceDetailsAction -> {
            // Both checks run in turn, so a deep-linked action first dispatches
            // CloseClickedAction, which calls loadAccount, and then still takes one of the two
            // paths below.
            if (input.isFromDeepLink) dispatchAction(CloseClickedAction)
            if (input.isGenerated) sendEffect(GalriViaAction)
            else dispatchAction(CardEntryEvent)
        }

        is BalanceLoadedEvent -> openStatementFile(action.isBusiness)

        is CardEntryEvent -> loadStatementJson()

        is CardFetchedAction -> sendEffect(SendOutput(StatementWebViewOutput.PopBackStack))

        is AutoContributionsEffect -> {
            // The tap is tracked before the sheet is hidden and before the PDF check, so it is
            // counted even when no PDF is available.
            analytics.trackEvent("statements:viewStatement|downloadBottomSheet:pdf.tap")
            _viewState.emit(viewState.value.copy(showBottomSheet = false))
            // A fresh state holder is built on each tap; when its PDF is null no share effect is
            // sent, but the bottom sheet stays hidden.
            createStateHolder().statementPdf
                ?.let { sendEffect(LaunchSharePdfIntent(it)) }
        }

        is CloseAction ->
            if (action.shouldClose) {
                // Deep-link entries end with Finish and others with PopBackStack; when shouldClose
                // is false no output is sent at all.
                if (input.isFromDeepLink) sendEffect(SendOutput(StatementWebViewOutput.Finish))
                else sendEffect(SendOutput(StatementWebViewOutput.PopBackStack))
            }

        is CloseClickedAction -> loadAccount()

        is FetchCsvStatement -> downloadStatement(action.dateRange, action.intendedFileName)

        is HandleCachedStatementHtml -> _viewState.emit(viewState.value.copy(html = action.html))

        is HandleDownloadAsCsvClick -> {
            // The click carries only the file name, so the date range is taken from a newly built
            // state holder at the moment of the click.
            val stateHolder = createStateHolder()
            dispatchAction(
                FetchCsvStatement(
                    dateRange = stateHolder.dateRange,
                    intendedFileName = action.intendedFileName
                )
            )
        }

        is OpenValnoDexAction -> updateAccount(action)

        is RetryAction -> _viewState.emit(viewState.value.copy(showBottomSheet = false))
    }
}
