/*
 * Runs the statements flow in one activity: it turns effects from StatementsViewModel into
 * fragment navigation, dialogs, back steps or finishing, and it renders the coordinator view state
 * as content and overlay visibility. Results from the list, web-view and create-statement screens
 * come back through result listeners registered in onCreate, and each is sent to the same view
 * model as an action. That closes the loop from effect, to screen, to output, to action, and on to
 * the next effect. The activity also writes statement HTML on the IO dispatcher and deletes a
 * private HTML file when it is destroyed.
 */
package com.alleria.account.statements.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.account.statements.impl.create.CreateStatementViewState
import com.alleria.account.statements.impl.list.StatementsListFragment
import com.alleria.account.statements.impl.list.StatementsListInput
import com.alleria.account.statements.impl.list.StatementsListViewState
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.statements.flow.FinishEvent
import app.statements.flow.ShowErrorDialog
import app.statements.flow.StatementsComposables
import app.statements.flow.BackPressedEvent
import app.statements.flow.HandleCreateStatementOutput
import app.statements.flow.HandleStatementWebViewOutput
import app.statements.flow.HandleStatementsListOutput
import app.statements.flow.NavigateToCreateStatement2
import app.statements.flow.NavigateToStatementWebView
import app.statements.flow.NavigateToStatementsList
import app.statements.flow.ShowDialogEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.coordinator2.CoordinatorInjector
import app.statements.flow.StatementHtmlWriter
import app.statements.flow.StatementsEvent
import app.statements.flow.StatementsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import mvi.CoordinatorActivity
import app.mvi.BaseViewModel

@AndroidEntryPoint
class StatementsCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, StatementsEvent>() {

    init {
        // Registered in init so the listener is already in place when the activity dispatches
        // context availability during onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 23))
    }

    private val statementsViewModel: StatementsViewModel by viewModels()

    /**
     * Gives the base coordinator the lazily created StatementsViewModel, so both use one instance.
     */
    override val viewModel: BaseViewModel<*, *> get() = statementsViewModel

    @Suppress("NestedScopes")
    override fun handleEffect(effect: StatementsEvent) {
        when (val statementsEffect = effect as StatementsEvent) {
            is ShowErrorDialog -> {
                // Closing the error dialog finishes the whole flow, not just the dialog.
                SimpleDialog.showDialogContent(
                    statementsEffect.dialogContent,
                    supportFragmentManager,
                    DIALOG_TAG
                ) { finish() }
            }
            is FinishEvent -> finish()
            is NavigateToStatementWebView -> {
                // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    ShowDialogEffect(statementsEffect, this@StatementsCoordinatorActivity).invoke()
                }
            }

            is NavigateToStatementsList -> {
                navigateToFragment {
                    clazz = StatementsListFragment::class.java
                    // Passes the effect's business, deep-link, single-year and group values
                    // straight into the list screen's input.
                    input = StatementsListInput(statementsEffect.isBusiness, statementsEffect.fromDeepLink, statementsEffect.isSingleYear, statementsEffect.statementGroup)
                }
            }
            is NavigateToCreateStatement2 -> {
                val fromDeepLink = statementsEffect.fromDeepLink
                val isBusiness = statementsEffect.isBusiness
                navigateToFragment {
                    clazz = CreateStatementFragment::class.java
                    input = CreateStatementInput(
                            fromDeepLink = fromDeepLink,
                            isBusiness = isBusiness
                        )
                }
            }
            is BackPressedEvent -> goBack()
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        val coordinatorViewState = viewState as CoordinatorViewState

        // Content and overlay visibility are set separately, so both can be shown at once.
        setContentVisible(coordinatorViewState.isContentVisible)
        setOverlayVisible(coordinatorViewState.isOverlayVisible)
    }

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenContent { (StatementsComposables.composableLambda as (Composer, Int) -> Unit)(currentComposer, 0) }
        // Each key must match the key its fragment sends results under: "create_statement_key"
        // equals CreateStatementFragment.CREATE_STATEMENT_KEY. A null output is cast and
        // dispatched unchanged.
        registerResultListener("statements_list_key") { output ->
            statementsViewModel.dispatchAction(HandleStatementsListOutput(output as StatementsListViewState?))
        }

        registerResultListener("statement_webview_key") { output ->
            statementsViewModel.dispatchAction(HandleStatementWebViewOutput(output as StatementWebViewOutput?))
        }

        registerResultListener("create_statement_key") { output ->
            statementsViewModel.dispatchAction(HandleCreateStatementOutput(output as CreateStatementViewState?))
        }
    }

    override fun onDestroy() {
        try {
            // Deletes the app-private file of this name; any failure is only logged, so
            // super.onDestroy still runs.
            deleteFile("statementHtml.txt")
        } catch (e: Exception) {
            Timber.d(e)
        }
        super.onDestroy()
    }

    /**
     * Returns whatever the writer's write() reports, and the write runs on the IO dispatcher. If
     * anything throws, the error is logged and a generic error dialog is shown after control
     * leaves withContext, and the result is false.
     */
    internal suspend fun checkStatementsAvailable(html: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                StatementHtmlWriter(this@StatementsCoordinatorActivity, html).write()
            }
        } catch (expected: Exception) {
            Timber.d(expected)
            SimpleDialog.showErrorDialog(
                supportFragmentManager,
                DIALOG_TAG
            )
            false
        }
    }

    /** Goes back one screen; from the first screen it ends the flow. */
    private fun goBack() {
        // Example: with two fragments on the back stack, one is popped; with none, the activity
        // finishes.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    companion object {
        /**
         * The same tag is used for both the error-content dialog and the generic error dialog.
         */
        private const val DIALOG_TAG = "StatementsCoordinatorActivity"
    }
}
