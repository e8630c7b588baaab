/*
 * Runs the savings landing screen. It builds the first state from the screen input and turns the
 * goal into progress, button and date fields. It loads the goal's transactions from the repository
 * in pages of 20. When the screen resumes with a changed goal, it recomputes those fields and
 * shows the goal-reached sheet once progress crosses 100%. The state holder keeps the goal and the
 * next page number. The view state keeps the list, the loading flags and the fields shown on
 * screen.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewState
import app.dialog.state.DialogType
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.text3.CurrencyFormat
import app.ui.format.DateFormats
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger

public class SavingsLandingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val repository: SavingsStringProvider,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The fetch runs in its own coroutine, so OnStartAction is dispatched without waiting for the
     * first page to arrive.
     */
    override fun load(isScreenInitialized: Boolean) {
        viewModelScope.launch(dispatcher) {
            loadTransactions()
        }
        dispatch(OnStartAction)
    }

    /**
     * The input must be a SavingsLandingInput, or the cast throws. Paging starts at page 0.
     */
    override fun createInitialState(): DialogType {
        val args = input as SavingsLandingInput
        return SavingsLandingStateHolder(
            currentTransactionPage = 0,
            cardAccount = args.cardAccount,
            savingsGoal = args.savingsGoal,
        )
    }

    /**
     * Only the goal and the card account feed this. The transaction fields start out as loading
     * with an empty list and are filled in later by loadTransactions.
     */
    override fun toViewState(state: DialogType): ViewState {
        state as SavingsLandingStateHolder

        val goal = state.savingsGoal
        val target = goal.goalAmountInCents
        // Progress is a ratio, not a percentage. A balance of 15000 against a target of 20000
        // gives 0.75. With no target, progress is null and isGoalMet is false.
        val progress = if (target != null) {
            goal.availableBalanceInCents.toFloat() / target.toFloat()
        } else {
            null
        }

        val goalDate = goal.goalDate?.format(DateFormats.fullDateFormat)

        // Contributing is enabled only when the card account has a positive balance, converted
        // here from dollars to cents.
        val cashAvailableInCents = CurrencyFormat.dollarsToCents(
            state.cardAccount.balanceInDollars
        )

        return SavingsLandingViewState(
            goalProgressPercent = progress,
            isGoalMet = progress != null && progress >= 1f,
            cashOutEnabled = goal.availableBalanceInCents > 0,
            contributeEnabled = cashAvailableInCents > 0,
            availableBalanceInCents = goal.availableBalanceInCents,
            previousBalanceInCents = null,
            goalDate = goalDate,
            goalAmountInCents = target,
            isLoadingTransactions = true,
            canLoadMoreTransactions = true,
            showGoalReachedBottomSheet = false,
            transactionViewObjects = emptyList(),
            isStale = false,
            autoContribution = goal.autoContribution,
        )
    }

    /**
     * Of the actions, only GoalReachedAction changes the view state, by raising the goal-reached
     * sheet flag.
     */
    fun dispatch(action: SavingsLandingAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                GoalReachedAction -> _viewState.emit(
                    (viewState.value as SavingsLandingViewState).copy(showGoalReachedBottomSheet = true),
                )

                else -> Unit
            }
        }
    }

    /**
     * Loads the page stored in the state holder and adds it to the list shown on screen. On
     * success the page counter moves forward.
     */
    private suspend fun loadTransactions() {
        _viewState.emit(
            (viewState.value as SavingsLandingViewState).copy(isLoadingTransactions = true),
        )

        val goalId = (awaitStateHolder() as SavingsLandingStateHolder).savingsGoal.id
        val page = (awaitStateHolder() as SavingsLandingStateHolder).currentTransactionPage

        try {
            // Transactions are fetched in pages of 20.
            val result = repository.getTransactions(
                offset = page * 20,
                limit = 20,
                goalId = goalId,
            )

            when (result) {
                is Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val response = result.value as Pair<List<LandingIntent>, Boolean>
                    val append = (viewState.value as SavingsLandingViewState).transactionViewObjects.toMutableList()

                    // Page 0 replaces the current list instead of adding to it, so reloading from
                    // the start does not show the same entries twice.
                    if (page == 0 && append.isNotEmpty()) {
                        append.clear()
                    }

                    append.addAll(response.first)

                    _viewState.emit(
                        (viewState.value as SavingsLandingViewState).copy(
                            isLoadingTransactions = false,
                            canLoadMoreTransactions = response.second,
                            transactionViewObjects = append
                        ),
                    )

                    // The page number moves forward only after a success, so a failed load leaves
                    // the same page to be requested again.
                    updateState {
                        (this as SavingsLandingStateHolder).copy(currentTransactionPage = page + 1)
                    }
                }

                is Failure -> {
                    // On a failure the error is logged and shown in a dialog, and paging stops
                    // because canLoadMoreTransactions is set to false.
                    val errorInfo = result.error as ErrorInfo
                    Logger.ErrorLogger.log(
                        errorInfo,
                    )

                    sendEffect(
                        ShowErrorDialog(
                            errorInfo.dialogContent,
                        )
                    )
                    _viewState.emit(
                        (viewState.value as SavingsLandingViewState).copy(
                            isLoadingTransactions = false,
                            canLoadMoreTransactions = false,
                        ),
                    )
                }
            }
        } catch (throwable: Exception) {
            // Any exception is wrapped as an unknown error with response code 905, so the user
            // still gets an error dialog.
            val errorInfo = UnknownError(throwable, 905, DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.log(throwable)
            sendEffect(
                ShowErrorDialog(errorInfo.dialogContent),
            )
            _viewState.emit(
                (viewState.value as SavingsLandingViewState).copy(
                    isLoadingTransactions = false,
                    canLoadMoreTransactions = false,
                ),
            )
        }
    }

    /** The screen resumed with [goal] in its input: a changed goal is shown anew. */
    fun onResume(goal: SavingsGoal) {
        viewModelScope.launch(dispatcher) {
            // A new goal counts as changed when it is not equal to the stored goal. An unchanged
            // goal leaves the state alone.
            if (goal != (awaitStateHolder() as SavingsLandingStateHolder).savingsGoal) refreshGoal(goal)
        }
    }

    private suspend fun refreshGoal(goal: SavingsGoal) {
        // This is read before the state is updated, so it holds whether the goal was met before
        // this refresh.
        val goalWasMet = (viewState.value as SavingsLandingViewState).isGoalMet

        if (goalWasMet) {
            // This effect is sent whenever the goal was already met before the refresh, whatever
            // the new goal is.
            sendEffect(GoalReachedEffect)
        }

        updateState { (this as SavingsLandingStateHolder).copy(savingsGoal = goal) }

        val target = goal.goalAmountInCents
        val progress = if (target != null) {
            goal.availableBalanceInCents.toFloat() / target.toFloat()
        } else {
            null
        }

        val goalDate = goal.goalDate?.format(DateFormats.fullDateFormat)

        val isGoalMet = progress != null && progress >= 1f

        updateViewState {
            (this as SavingsLandingViewState).copy(
                goalProgressPercent = progress,
                isGoalMet = isGoalMet,
                cashOutEnabled = goal.availableBalanceInCents > 0,
                availableBalanceInCents = goal.availableBalanceInCents,
                previousBalanceInCents = availableBalanceInCents,
                goalDate = goalDate,
                goalAmountInCents = goal.goalAmountInCents,
                autoContribution = goal.autoContribution,
            )
        }

        // The goal-reached sheet is requested 500 ms after the updated values are emitted.
        delay(500)

        // The sheet is shown only when progress crosses the goal. For example, going from 0.9 to
        // 1.05 shows it, but going from 1.1 to 1.2 does not.
        if (!goalWasMet && isGoalMet) {
            dispatch(GoalReachedAction)
        }
    }

}
