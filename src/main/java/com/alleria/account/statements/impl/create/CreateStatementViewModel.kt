package com.alleria.account.statements.impl.create

import androidx.lifecycle.SavedStateHandle
import eo.s_2
import app.mvi.BaseViewModel

class CreateStatementViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statementProvider: s_2,
) : BaseViewModel<CreateStatementStateHolder, CreateStatementInput, Action, CreateStatementEvent, CreateStatementOutput, CreateStatementViewState>(
        savedStateHandle = savedStateHandle,
    ) {
    init {
        // State has to exist before any event reads it through loadCurrentState.
        initState()
    }

    override fun createState(): CreateStatementStateHolder {
        val input = input()
        // Dates start unset; only the business flag and deep-link origin come from the input.
        return CreateStatementStateHolder(isBusiness = input.isBusiness, fromDeepLink = input.fromDeepLink)
    }

    override fun CreateStatementStateHolder.createViewState(): CreateStatementViewState =
        CreateStatementViewState(startDate = null, endDate = null, isBusiness = isBusiness)

    internal suspend fun refreshViewState() {
        val currentState = loadCurrentState()
        // Assumes a view state was already emitted, otherwise the non-null assertion throws;
        // isBusiness is kept from it unchanged.
        _viewState.emit(
            viewState().value!!.copy(
                startDate = currentState.startDate,
                endDate = currentState.endDate,
            ),
        )
    }
}
