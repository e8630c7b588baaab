package com.alleria.account.statements.impl.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract
import screens.StatementCreateScreen

/**
 * Results reach the coordinator under CREATE_STATEMENT_KEY, which must match the key the activity
 * observes.
 */
@AndroidEntryPoint
class CreateStatementFragment :
    Hilt_CreateStatementFragment<CreateStatementInput, CreateStatementOutput>(CREATE_STATEMENT_KEY),
    ScreenContract {

    override val viewModel: CreateStatementViewModel by viewModels()

    override fun handleEffect(effect: CreateStatementEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        StatementCreateScreen(
            state = state,
            onAction = viewModel::handleAction
        )
    }

    /**
     * System back goes out as an output, so the coordinator decides the navigation instead of the
     * fragment popping itself.
     */
    override fun onSystemBackClick() {
        sendOutput(CreateStatementOutput.PopBackStack)
    }

    companion object {
        const val CREATE_STATEMENT_KEY = "create_statement_key"
    }
}
