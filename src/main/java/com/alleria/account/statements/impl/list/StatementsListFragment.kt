package com.alleria.account.statements.impl.list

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
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The statements list (all years, or one year's statements). Its outputs reach the statements
 * coordinator under [STATEMENTS_LIST_KEY].
 */
@AndroidEntryPoint
internal class StatementsListFragment :
    Hilt_StatementsListFragment<StatementsListInput, StatementsListOutput>(STATEMENTS_LIST_KEY),
    ScreenContract<ViewStateMarker, StatementsListViewModel> {

    override val viewModel: StatementsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads once per screen, not again when the user comes back to it.
        viewModel.load(savedInstanceState == null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    override fun handleEffect(effect: ViewStateMarker) {
        if (effect is StatementsListOutputEffect) {
            sendOutput(effect.output)
        }
    }

    private fun handleAction(event: StatementsListEvent) {
        viewModel.viewModelScope.launch { viewModel.handleEffect(event) }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        StatementsListContentLambda(state, ::handleAction)
    }

    override fun onSystemBackClick() {
        handleAction(HandleBackClick)
    }

    companion object {
        const val STATEMENTS_LIST_KEY = "statements_list_key"
    }
}
