/*
 * Holds the statement form's state, seeded from the screen input, and the view state rendered from
 * it. Event handling elsewhere updates the state and then calls refreshViewState so the chosen
 * dates reach the screen.
 */
package com.alleria.account.statements.impl.create

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineDispatcher
import app.mvi.BaseViewModel

class CreateStatementViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statementProvider: CoroutineDispatcher,
) : BaseViewModel<CreateStatementStateHolder, CreateStatementViewState2>(
        savedStateHandle = savedStateHandle,
    ) {
    init {
        initialize()
    }

    override fun createInitialState(): CreateStatementStateHolder {
        // A ClassCastException is thrown if the input is not a CreateStatementInput.
        val input = input as CreateStatementInput
        return CreateStatementStateHolder(isBusiness = input.isBusiness, fromDeepLink = input.fromDeepLink)
    }

    /**
     * Dates start null here and only arrive through refreshViewState.
     */
    override fun toViewState(state: CreateStatementStateHolder): CreateStatementViewState2 =
        CreateStatementViewState2(startDate = null, endDate = null, isBusiness = state.isBusiness)

    internal suspend fun refreshViewState() {
        val currentState = loadState()
        // Copies the current view state so fields other than the dates, such as isBusiness, stay
        // unchanged.
        _viewState.emit(
            viewState.value.copy(
                startDate = currentState.startDate,
                endDate = currentState.endDate,
            ),
        )
    }
}
