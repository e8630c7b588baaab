package com.alleria.account.statements.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.account.statements.impl.list.StatementsListFragment
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.statements.flow.FinishEvent
import app.statements.flow.ShowErrorDialog
import coordination.StatementComposables
import app.statements.flow.StatementHtmlWriter
import app.statements.flow.StatementsEvent
import app.statements.flow.StatementsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.mvi.BaseActivity
import app.mvi.BaseViewModel

/**
 * Hosts the statements flow: each child screen's output is routed to StatementsViewModel, and the
 * events it emits come back through handleEffect.
 */
@AndroidEntryPoint
class StatementsCoordinatorActivity : BaseActivity() {

    private val statementsViewModel: StatementsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = statementsViewModel

    @Suppress("NestedScopes")
    override fun handleEffect(effect: ViewStateMarker) {
        // The cast assumes this view model only ever emits StatementsEvent; any other
        // ViewStateMarker throws ClassCastException.
        when (val statementsEffect = effect as StatementsEvent) {
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(
                    statementsEffect.dialogContent,
                    supportFragmentManager,
                    DIALOG_TAG
                ) { finish() }
            }
            is FinishEvent -> finish()
            is StatementsEvent.ViewStatement -> {
                // The file write runs off the main thread; launching in lifecycleScope cancels it
                // if the activity is destroyed first.
                lifecycleScope.launch {
                    // The statement is handed on only after its HTML was written; on failure an
                    // error dialog is shown instead.
                    if (checkStatementsAvailable(statementsEffect.dateStatement)) {
                        statementsViewModel.onStatementPrepared(statementsEffect.dateStatement)
                    }
                }
            }

            is StatementsEvent.ShowAccountStatements -> {
                showScreen { StatementsListFragment().withInput(statementsEffect.input) }
            }
            is StatementsEvent.ShowCreateStatement -> {
                // Both fields are copied to locals so the builder lambda holds plain values rather
                // than the event.
                val fromDeepLink = statementsEffect.fromDeepLink
                val isBusiness = statementsEffect.isBusiness
                showScreen {
                    CreateStatementFragment().withInput(
                        CreateStatementInput(
                            fromDeepLink = fromDeepLink,
                            isBusiness = isBusiness
                        )
                    )
                }
            }
            is StatementsEvent.GoBack -> goBack()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        val coordinatorViewState = viewState as CoordinatorViewState

        setContentVisible(coordinatorViewState.isContentVisible)
        setOverlayVisible(coordinatorViewState.isOverlayVisible)
    }

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenContent { StatementComposables.StatementsScreen() }
        // Each key must equal the key the child fragment sends its output under, for example
        // CREATE_STATEMENT_KEY; a mismatch drops that screen's results silently.
        observeOutput("statements_list_key") { output ->
            statementsViewModel.onStatementsListOutput(output)
        }

        observeOutput("statement_webview_key") { output ->
            statementsViewModel.onStatementWebViewOutput(output)
        }

        observeOutput("create_statement_key") { output ->
            statementsViewModel.onCreateStatementOutput(output)
        }
    }

    override fun onDestroy() {
        // The statement HTML file lives only as long as this activity; a failed delete is logged,
        // not thrown, so super.onDestroy always runs.
        try {
            deleteFile("statementHtml.txt")
        } catch (e: Exception) {
            Logger.d(e)
        }
        super.onDestroy()
    }

    /**
     * Returns true only if the writer finished without an exception; any exception yields false
     * after a generic error dialog.
     */
    private suspend fun checkStatementsAvailable(dateStatement: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                StatementHtmlWriter(this@StatementsCoordinatorActivity).execute(
                    statementDateArg = dateStatement
                )
            }
        } catch (expected: Exception) {
            Logger.d(expected)
            SimpleDialog.showErrorDialog(
                getString(R.string.error_generic_text),
                DIALOG_TAG,
                supportFragmentManager
            )
            false
        }
    }

    companion object {
        private const val DIALOG_TAG = "StatementsCoordinatorActivity"
    }
}
