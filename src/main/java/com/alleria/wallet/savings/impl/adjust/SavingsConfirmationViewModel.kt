/*
 * Drives the savings confirmation dialog: it builds a state holder from the screen input, renders
 * it, and on submit asks the savings manager to add to or withdraw from a goal. A successful call
 * leads to a default card account lookup and then a Continue output carrying the amount, the
 * account (possibly null) and the goal. Failures and thrown exceptions are logged and turned into
 * error dialog effects. State is read through loadState, shown through updateViewState and sent
 * out through emitEffect, all inherited from BaseViewModel.
 */
package com.alleria.wallet.savings.impl.adjust

import app.repository.WalletAccountRepository
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import app.logging.Logger
import com.alleria.models.api.wallet.CardAccount as DefaultCardAccount
import app.mvi.BaseViewModel
import app.repository.AutoContributionsRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import app.dialog.state.DialogType
import app.dialog.state.ViewState

class SavingsConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher?,
    private val savingsRepository: AutoContributionsRepository,
    private val walletAccountRepository: WalletAccountRepository
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        // Constructor properties are assigned before this init block runs, so initialize sees
        // savedStateHandle set.
        initialize()
    }


    /**
     * The cast requires the screen input to be a SavingsConfirmationInput; any other type throws
     * ClassCastException here.
     */
    override fun createInitialState(): DialogType = with(input as SavingsConfirmationInput) {
        SavingsConfirmationStateHolder(step, amountInCents, goalId)
    }

    override fun toViewState(dialogType: DialogType): ViewState = with(dialogType as SavingsConfirmationStateHolder) {
        SavingsAdjustContent(step, contributionAmountInCents)
    }

    suspend fun submitTransaction() {
        // The submitting state is shown before any repository call, so the screen reflects the
        // pending work even if the call throws.
        updateViewState { SubmittingViewState }
        // The stored holder supplies the amount and goal id for whichever call runs.
        with(loadState() as SavingsConfirmationStateHolder) {

            try {
                // call appropriate savings method based on the input type
                when (input as SavingsConfirmationInput) {
                    is SavingsConfirmationInput.Contribute -> {
                        savingsRepository.savingsManager.addSavingsToGoal(contributionAmountInCents, goalId)
                    }

                    is SavingsConfirmationInput.CashOut -> {
                        savingsRepository.savingsManager.withdrawSavingsFromGoal(contributionAmountInCents, goalId)
                    }
                }.let {
                    // Success carries the updated SavingsGoal and Failure carries an error whose
                    // dialogContent is shown to the user.
                    when (it) {
                        is Success -> {
                            fetchCardAndContinue(it.value)
                        }

                        is Failure -> {
                            Logger.logError(it.error)
                            emitEffect(
                                ShowErrorDialog(it.error.dialogContent)
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception, whatever its type, becomes a generic error dialog with the fixed
                // response code 905.
                val errorContent = DialogContent.Error(responseCode = 905)
                UnknownError(e, 905, errorContent).run {
                    Logger.log(e)
                    emitEffect(
                        ShowErrorDialog(
                            errorContent
                        )
                    )
                    Either.failure(this)
                }
            }
        }
    }

    /**
     * Looks up the default card account on a best-effort basis, so the Continue output is emitted
     * in every case.
     */
    suspend fun fetchCardAndContinue(goal: SavingsGoal) {
        var account: CardAccount? = null
        try {
            // A Failure or an exception leaves account null, and so does a Success whose value
            // fails the safe cast.
            when (val result = walletAccountRepository.getDefaultCardAccount()) {
                is Success -> account = result.value as? DefaultCardAccount
                is Failure -> Logger.logError(result.error)
            }
        } catch (e: java.lang.Exception) {
            UnknownError(e, 905, DialogContent.Error(responseCode = 905)).run {
                Logger.log(e)
                Either.failure(this)
            }
        }
        (loadState() as SavingsConfirmationStateHolder).let { holder ->
            SavingsConfirmationOutput.Continue(
                holder.contributionAmountInCents,
                account,
                goal
            )
        }.run { emitEffect(SendOutput(this)) }
    }

    /**
     * Rebuilds the content view state from the stored step and amount, replacing any state shown
     * earlier, such as the submitting one.
     */
    suspend fun refreshViewState() {
        with(loadState() as SavingsConfirmationStateHolder) {
            updateViewState {
                SavingsAdjustContent(step, contributionAmountInCents)
            }
        }
    }
}
