/*
 * Drives the goal-details screen: it builds its state from the navigation input, maps that state
 * to a view state, and turns user actions into repository calls or one-off effects. A set-goal
 * click goes through submitDate to saveGoal, which updates the held goal or creates a new one; a
 * confirmed removal goes through loadGoal, which deletes the held goal. Both repository paths
 * raise the loading overlay first and clear it on every outcome. Each path then either finishes
 * the screen with the returned goal or shows an error dialog.
 */
package com.alleria.wallet.savings.impl.goaldetails

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.savings.impl.R
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.failure
import logging.Logger
import app.mvi.BaseViewModel
import app.repository.AutoContributionsRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import java.time.LocalDate

class GoalDetailsViewModel (
    private val savingsRepository: AutoContributionsRepository,
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<GoalDetailsStateHolder, GoalDetailsViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * The input is cast with `as`, so any input that is not a GoalDetailsInput throws
     * ClassCastException while the initial state is built.
     */
    override fun createInitialState() = (input as GoalDetailsInput).let {
        GoalDetailsStateHolder(
            savingsGoal = it.savingsGoal,
            forOnboarding = it.forOnboarding,
            showBack = it.showBack,
        )
    }

    /**
     * Remove is offered only when a goal with a non-null amount is held. For example, a goal of
     * 50000 cents shows it, and no goal gives null fields and hides it. The overlay starts hidden
     * and is toggled only through updateViewState.
     */
    override fun toViewState(state: GoalDetailsStateHolder) = GoalDetailsViewState(
        goalAmountInCents = state.savingsGoal?.goalAmountInCents,
        goalDate = state.savingsGoal?.goalDate,
        forOnboarding = state.forOnboarding,
        showRemove = state.savingsGoal?.goalAmountInCents != null,
        showBack = state.showBack,
        showLoadingOverlay = false,
    )

    /** Runs one action of the screen on the view model's dispatcher. */
    fun handleAction(action: GoalDetailsAction) {
        // Each action runs in its own coroutine on the injected dispatcher, inside viewModelScope,
        // so unfinished work is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleSetGoalClick -> submitDate(action)
                // Removing the goal deletes its amount and date (loadGoal is that delete).
                ConfirmRemoveAction -> loadGoal()
                BackClickedAction -> sendEffect(SendOutput(GoalDetailsOutput.BackClicked))
                CloseClickedAction -> sendEffect(SendOutput(GoalDetailsOutput.CloseClicked))
                // A remove click calls no repository; the delete runs only when
                // ConfirmRemoveAction arrives.
                RemoveClickedAction -> sendEffect(RemoveDialogEffect)
            }
        }
    }

    suspend fun submitDate(data: HandleSetGoalClick) {
        // The tap is tracked before the save starts, so it is recorded even if the save then
        // fails.
        if (currentState().forOnboarding) {
            analytics.trackEvent("savings:onboarding|goalDetails:primary.tap")
        }

        saveGoal(data.goalAmountInCents, data.goalDate)
    }

    suspend fun loadGoal() {
        // With no goal held there is nothing to remove, so the loading overlay is never shown.
        val savingsGoal = currentState().savingsGoal ?: return
        updateViewState { copy(showLoadingOverlay = true) }

        try {
            // The goal returned by the delete call replaces the one held in state.
            when (val result = savingsRepository.savingsManager.deleteGoalDetails(savingsGoal.id)) {
                is Success -> {
                    val goal = result.value
                    updateState { copy(savingsGoal = goal) }
                    updateViewState { copy(showLoadingOverlay = false) }
                    // A successful removal finishes the screen with the save-success message.
                    sendEffect(SendOutput(GoalDetailsOutput.Finish(goal, R.string.save_goal_success)))
                }
                is Failure -> {
                    // Repository failures carry their own dialog content, so the dialog shows what
                    // the error supplies.
                    Logger.logError(result.error)
                    val error = result.error
                    updateViewState { copy(showLoadingOverlay = false) }
                    sendEffect(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected exception: log it and show an error dialog
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            // Thrown exceptions are caught here so the overlay still gets cleared.
            Logger.error(e)
            updateViewState { copy(showLoadingOverlay = false) }
            sendEffect(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    private suspend fun saveGoal(goalAmountInCents: Int?, goalDate: LocalDate?) {
        // The overlay is raised before the branch, and every success, failure and exception path
        // below hides it again.
        updateViewState { copy(showLoadingOverlay = true) }
        val savingsGoal = currentState().savingsGoal
        // Records which call ran, so that a success can be handled differently for an update and a
        // create.
        var isUpdating = false

        try {
            // An update needs both a held goal and an amount. With a goal held and 50000 cents,
            // the goal is updated; with a goal held but a null amount, or with no goal, a new goal
            // is created.
            val result = if (savingsGoal != null && goalAmountInCents != null) {
                isUpdating = true
                savingsRepository.savingsManager.updateSavingsGoal(
                    id = savingsGoal.id,
                    goalAmountInCents = goalAmountInCents,
                    goalDate = goalDate,
                )
            } else {
                savingsRepository.savingsManager.createSavingsGoal(
                    goalAmountInCents = goalAmountInCents,
                    goalDate = goalDate,
                )
            }

            when (result) {
                is Success -> {
                    val goal = result.value
                    if (isUpdating) {
                        // Only the update path stores the returned goal in state. The early return
                        // skips the create handling below.
                        updateState { copy(savingsGoal = goal) }
                        updateViewState { copy(showLoadingOverlay = false) }
                        sendEffect(SendOutput(GoalDetailsOutput.Finish(goal, R.string.change_goal_success)))
                        return
                    }

                    // On create, the state is left as it was and the screen finishes with no
                    // message.
                    updateViewState { copy(showLoadingOverlay = false) }
                    sendEffect(SendOutput(GoalDetailsOutput.Finish(goal, null)))
                }
                is Failure -> {
                    // Failures from update and create are handled the same way.
                    Logger.logError(result.error)
                    val error = result.error
                    updateViewState { copy(showLoadingOverlay = false) }
                    sendEffect(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected exception: log it and show an error dialog
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            // As in loadGoal, the exception is logged and turned into an error dialog.
            Logger.error(e)
            updateViewState { copy(showLoadingOverlay = false) }
            sendEffect(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }
}
