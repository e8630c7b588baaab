/*
 * Drives a dialog that creates, updates or deletes the automatic contribution of one savings goal.
 * The initial state holder is prefilled from the goal passed in as input. Each screen event is
 * launched on the injected dispatcher and passed, with this view model, to
 * AutoContributionsActionHandler, which can use reduce, send, saveAutoContribution and
 * deleteAutoContribution. Save and delete raise isLoading on the emitted view state, then call the
 * repository. On success they send a SendOutput effect holding a rebuilt SavingsGoal and a toast
 * string resource. On failure they log the error and send ShowErrorDialog.
 */
package com.alleria.wallet.savings.impl.autocontributions

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.repository.AutoContributionsRepository
import app.statements.ui.addValue
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.R
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditor.CREATE
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditor.DELETE
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEditor.UPDATE
import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dialog.state.ViewStateMarker
import logging.Logger

/**
 * The dispatcher is used only by handleAction, for the coroutines that run events.
 */
internal class AutoContributionsViewModel(
    private val savingsRepository: AutoContributionsRepository,
    private val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<DialogType, AutoContributionsViewState>(
    savedStateHandle = savedStateHandle
) {

    init {
        initialize()
    }


    /**
     * Throws ClassCastException if input is not an AutoContributionsInput. When the goal has no
     * contribution yet, frequency, start date and amount all start as null. That keeps
     * saveAutoContribution from sending anything until the user fills all three.
     */
    override fun createInitialState(): DialogType {
        val goal = (input as AutoContributionsInput).savingsGoal

        val existingContribution = goal.autoContribution

        return AutoContributionsStateHolder(
            savingsGoal = goal,
            frequency = existingContribution?.contributionFrequency,
            contributionStartDate = existingContribution?.nextContributionTimestamp?.toLocalDate(),
            contributionAmountInCents = existingContribution?.amountInCents
        )
    }

    /**
     * Builds the view state from the goal's stored autoContribution, not from the holder's edited
     * fields, and always sets isLoading to false.
     */
    override fun toViewState(state: DialogType): AutoContributionsViewState {
        val stateHolder = state as AutoContributionsStateHolder

        val autoContribution = stateHolder.savingsGoal.autoContribution

        return AutoContributionsViewState(
            currentAutoContribution = autoContribution,
            contributionAmountInCents = autoContribution?.amountInCents,
            contributionStartDate = autoContribution?.nextContributionTimestamp?.toLocalDate(),
            frequency = autoContribution?.contributionFrequency,
            isLoading = false
        )
    }

    /** Runs one event of the screen on the view model's dispatcher. */
    fun handleAction(event: AutoContributionsEvent) {
        // Each event gets its own coroutine in viewModelScope, so unfinished work is cancelled
        // when the view model is cleared.
        viewModelScope.launch(dispatcher) { AutoContributionsActionHandler(event, this@AutoContributionsViewModel).handle() }
    }

    /** Replaces the state holder with [block] applied to it. */
    fun reduce(block: AutoContributionsStateHolder.() -> AutoContributionsStateHolder) {
        // The current state is cast on each call, so it must still be an
        // AutoContributionsStateHolder.
        updateState { (this as AutoContributionsStateHolder).block() }
    }

    /** Sends a one-off effect to the screen. */
    fun send(effect: ViewStateMarker) = sendEffect(effect)

    /**
     * Calls the savings manager's API directly, not a repository method. The deleted goal is
     * reported with a null contribution and the DELETE toast.
     */
    suspend fun deleteAutoContribution() {
        // isLoading is written straight into the emitted view state, bypassing the state holder,
        // so every exit path below clears it again.
        _viewState.emit(viewState.value.copy(isLoading = true))

        try {
            val stateHolder = currentState() as AutoContributionsStateHolder

            val deletionResult =
                savingsRepository.savingsManager.api.deleteAutoContribution(id = stateHolder.savingsGoal.id)

            // The failure path returns before the analytics event, so only successful deletions
            // are tracked.
            if (deletionResult is Failure) {
                val error = deletionResult.error
                Logger.logError(error)
                _viewState.emit(viewState.value.copy(isLoading = false))

                sendEffect(
                    ShowErrorDialog(
                        dialogContent = error.dialogContent
                    )
                )

                return
            }

            // Any result that is not a Failure is cast to Success. Any other type would throw
            // ClassCastException, which the catch below turns into the generic dialog.
            val response = (deletionResult as Success).value

            analytics.trackEvent("savings:edit|updateAutoContributions:delete.success")

            _viewState.emit(viewState.value.copy(isLoading = false))

            emitFinish(autoContribution = null, action = DELETE)
        } catch (e: Exception) {
            // Unexpected failures are shown with the generic 905 error dialog
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.error(e)
            _viewState.emit(viewState.value.copy(isLoading = false))

            sendEffect(
                ShowErrorDialog(
                    dialogContent = error.dialogContent
                )
            )
        }
    }

    /**
     * Copies the goal's id, date and amounts into a new SavingsGoal with autoContribution
     * replaced. The caller then receives the goal as it now stands.
     */
    private suspend fun emitFinish(
        autoContribution: AutoContribution?,
        action: AutoContributionsEditor
    ) {
        val stateHolder = currentState() as AutoContributionsStateHolder

        val updatedIntent = SavingsGoal(
            id = stateHolder.savingsGoal.id,
            goalDate = stateHolder.savingsGoal.goalDate,
            goalAmountInCents = stateHolder.savingsGoal.goalAmountInCents,
            availableBalanceInCents = stateHolder.savingsGoal.availableBalanceInCents,
            autoContribution = autoContribution
        )

        // This when has no else branch, so adding a value to AutoContributionsEditor will not
        // compile until it gets a toast here.
        val successRes = when (action) {
            CREATE -> R.string.intent_contribution_created_success_message
            UPDATE -> R.string.intent_contribution_created_updated_message
            DELETE -> R.string.intent_contribution_deleted_success_message
        }

        val result = AutoContributionsOutput.Finish(
            updatedSavingsGoal = updatedIntent,
            successToastRes = successRes
        )

        sendEffect(SendOutput(result))
    }

    /**
     * Saves the edited contribution. It creates one when the goal has none stored and updates the
     * existing one otherwise.
     */
    suspend fun saveAutoContribution() {
        val stateHolder = currentState() as AutoContributionsStateHolder

        val amount = stateHolder.contributionAmountInCents
        val startDate = stateHolder.contributionStartDate
        val frequency = stateHolder.frequency

        // Returns silently, without showing loading, if any field is missing. For example, amount
        // 5000 with a date but no frequency does nothing.
        if (amount == null || startDate == null || frequency == null) return

        _viewState.emit(viewState.value.copy(isLoading = true))

        // The choice depends on the goal's stored contribution, not on whether the user edited
        // anything.
        val editor = if (stateHolder.savingsGoal.autoContribution == null) {
            CREATE
        } else {
            UPDATE
        }

        val goalId = stateHolder.savingsGoal.id

        try {
            val savingsIntentResult = if (editor == CREATE) {
                // The goal id is passed as teamId for creation and as savingsId for update.
                savingsRepository.createAutoContribution(
                    teamId = goalId,
                    amountCents = amount,
                    executionDate = startDate,
                    frequency = frequency
                )
            } else {
                savingsRepository.updateAutoContribution(
                    savingsId = goalId,
                    amountCents = amount,
                    executionDate = startDate,
                    frequency = frequency
                )
            }

            // The returned contribution becomes the goal's new autoContribution in emitFinish.
            if (savingsIntentResult is Success) {
                val savingsIntent = savingsIntentResult.value

                // Only creation is tracked here. Updates send no analytics event.
                if (editor == CREATE) {
                    analytics.trackEvent("savings:edit|createAutoContributions:save.success")
                }

                _viewState.emit(viewState.value.copy(isLoading = false))

                emitFinish(
                    autoContribution = savingsIntent,
                    action = editor
                )
            } else {
                // Anything that is not a Success is cast to Failure. Any other type would throw
                // ClassCastException, which the catch below handles.
                val error = (savingsIntentResult as Failure).error

                Logger.logError(error)

                _viewState.emit(viewState.value.copy(isLoading = false))

                sendEffect(
                    ShowErrorDialog(
                        dialogContent = error.dialogContent
                    )
                )
            }
        } catch (e: Exception) {
            // Unexpected failures are shown with the generic 905 error dialog
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.error(e)
            _viewState.emit(viewState.value.copy(isLoading = false))

            sendEffect(
                ShowErrorDialog(
                    dialogContent = error.dialogContent
                )
            )
        }
    }
}
