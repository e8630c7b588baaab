/*
 * Hosts the create-statement screen. It draws the view model's state with Compose and sends UI
 * events to the view model. It collects the view model's effects while the view is started, and a
 * SendOutput effect returns its output under CREATE_STATEMENT_KEY, where the coordinator activity
 * listens for it.
 */
package com.alleria.account.statements.impl.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract
import app.statements.ui.CreateStatementContent

@AndroidEntryPoint
class CreateStatementFragment :
    Hilt_CreateStatementFragment<CreateStatementInput, CreateStatementOutput>(CREATE_STATEMENT_KEY),
    ScreenContract<CreateStatementEffect, CreateStatementViewModel> {

    override val viewModel: CreateStatementViewModel by viewModels()

    override fun handleEffect(effect: CreateStatementEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Each new state from the view model triggers a recomposition.
        val state by viewModel.viewState.collectAsState()
        CreateStatementContent(
            viewState = state,
            actionHandler = ::handleAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled on stop, so
            // effects are handled only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it as CreateStatementEffect) }
            }
        }
    }

    private fun handleAction(action: CreateStatementAction) {
        // Actions that are not CreateStatementEvent are ignored.
        if (action is CreateStatementEvent) {
            // Launched in viewModelScope, so the handling is not tied to the fragment view's
            // lifecycle.
            viewModel.viewModelScope.launch { viewModel.handleEvent(action) }
        }
    }

    override fun onSystemBackClick() {
        // System back does not pop directly; it reports PopBackStack to the coordinator.
        sendOutput(CreateStatementOutput.PopBackStack)
    }

    companion object {
        const val CREATE_STATEMENT_KEY = "create_statement_key"
    }
}
