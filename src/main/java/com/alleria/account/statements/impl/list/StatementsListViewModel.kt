/*
 * Loads statements for the list screen and publishes them as Content view states. Construction
 * runs initialize, and on a first start load launches InputReceived on the injected dispatcher,
 * which leads back into handleInput. That method either reuses the statement group from the screen
 * input or fetches from the repository, and in both cases shapes the list with
 * groupStatementsByYear. Failures and exceptions end in an empty Content, so the spinner does not
 * stay up.
 */
package com.alleria.account.statements.impl.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.failure
import app.logging.logError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.StatementsRepository

/**
 * StatementsListViewModel to handle the view state of the
 * [StatementsListEffect] in the form of a flow.
 */
internal class StatementsListViewModel(
    private val statementsRepository: StatementsRepository,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<StatementsListStateHolder, StatementsListEffect>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The state holder never maps to Content here, so this mapping always yields the loading
     * state. Content is pushed through updateViewState in handleInput.
     */
    override fun toViewState(state: StatementsListStateHolder) = StatementsListLoading

    override fun createInitialState(): StatementsListStateHolder {
        // The input must be a StatementsListInput; any other type makes the cast throw.
        val input = input as StatementsListInput
        return StatementsListStateHolder(input.isBusiness, input.fromDeepLink)
    }

    override fun load(firstStart: Boolean) {
        // Only a first start triggers loading; later calls to load leave the current state as it
        // is.
        if (firstStart) {
            viewModelScope.launch(scope) { handleEffect(InputReceived) }
        }
    }

    /**
     * Builds the cell list newest year first. The first year lists its statements one by one,
     * followed by a year header unless the screen is single-year. The second year becomes one
     * group cell, followed by a header with an empty year and the statement header title. Each
     * older year is a single group cell. Example: items from 2023, 2024 and 2022 give [2024 items,
     * Header 2024, Group 2023, Header title, Group 2022]. Empty input gives an empty list.
     */
    fun groupStatementsByYear(statements: List<StatementItemElement>): ArrayList<StatementCellElement> {
        val groupedStatements = mutableMapOf<String, ArrayList<StatementItemElement>>()
        for (statement in statements) {
            val element = groupedStatements.getOrPut(statement.year) { arrayListOf() }
            element.add(statement)
        }

        // Years are compared as strings in reverse order, which puts four-digit years newest
        // first.
        val sortedElements = groupedStatements.keys.toList().sortedWith(reverseOrder())
        val statementElements = arrayListOf<StatementCellElement>()
        sortedElements.forEachIndexed { index, year ->
            val statement = when (index) {
                0 -> groupedStatements[year].orEmpty() + when ((input as StatementsListInput).isSingleYear) {
                    true -> listOf()
                    false -> listOf(HeaderElement(year = year, titleId = null))
                }
                1 -> (groupedStatements[year]?.let {
                    listOf(
                        StatementGroupElement(
                            year = year,
                            statements = it
                        )
                    )
                } ?: listOf()) + listOf(HeaderElement(year = "", titleId = R.string.statement_header_title))
                else -> groupedStatements[year]?.let {
                    listOf(
                        StatementGroupElement(
                            year = year,
                            statements = it
                        )
                    )
                } ?: listOf()
            }
            statementElements.addAll(statement)
        }

        return statementElements
    }

    suspend fun handleInput() {
        val input = input as StatementsListInput
        if (input.isSingleYear) {
            // Without a statement group nothing is published, so the view state stays loading.
            input.statementGroup?.let { statementGroup ->
                updateViewState {
                    Content(
                        isSingleYear = true,
                        noStatements = statementGroup.statements.isEmpty(),
                        currentYear = statementGroup.year,
                        statementCellElements = groupStatementsByYear(statementGroup.statements),
                        isBusiness = input.isBusiness
                    )
                }
            }
        } else {
            // Exceptions thrown by the fetch are caught below and end the same way as a Failure
            // result.
            try {
                when (val result = statementsRepository.fetchStatements()) {
                    is Success -> {
                        val statements = result.value
                        updateViewState {
                            Content(
                                isSingleYear = false,
                                noStatements = statements.isEmpty(),
                                statementCellElements = groupStatementsByYear(statements),
                                isBusiness = input.isBusiness
                            )
                        }
                    }
                    is Failure -> {
                        Timber.logError(result.error)
                        updateViewState {
                            // The error is only logged; the screen shows the empty state rather
                            // than an error.
                            Content(isSingleYear = false, noStatements = true, statementCellElements = emptyList(), isBusiness = input.isBusiness)
                        }
                    }
                }
            } catch (e: Exception) {
                val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                Timber.d(e)
                updateViewState {
                    Content(isSingleYear = false, noStatements = true, statementCellElements = emptyList(), isBusiness = input.isBusiness)
                }
                Either.failure(error)
            }
        }
    }
}
