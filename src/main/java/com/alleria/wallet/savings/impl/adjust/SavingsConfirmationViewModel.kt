package com.alleria.wallet.savings.impl.adjust

import app.repository.WalletAccountRepository
import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import eo.s_2
import extensions.logError
import logging.Logger
import app.mvi.BaseViewModel
import app.repository.AutoContributionsRepository
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import results.failure
import app.dialog.state.DialogType
import app.dialog.state.ViewState

class SavingsConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val scope: s_2?,
    private val savingsRepository: AutoContributionsRepository,
    private val walletAccountRepository: WalletAccountRepository
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        // Runs during construction, so initial state exists before any input is handled.
        loadInitialState()
    }


    /**
     * Assumes args are SavingsConfirmationInput; any other type throws ClassCastException.
     */
    override fun createInitialState(): DialogType = with(args as SavingsConfirmationInput) {
        SavingsConfirmationStateHolder(step, amountInCents, goalId)
    }

    override fun toViewState(dialogType: DialogType): ViewState = with(dialogType as SavingsConfirmationStateHolder) {
        SavingsAdjustContent(step, contributionAmountInCents)
    }

    suspend fun submitTransaction() {
        // The view state is replaced before the network call and is not restored here on failure.
        updateViewState { BackAction }
        with(loadState()) {

            try {
                // call appropriate savings method based on the input type
                when (args as SavingsConfirmationInput) {
                    is SavingsConfirmationInput.Contribute -> {
                        // Amount is in cents, so a value of 2500 means 25.00.
                        savingsRepository.savingsManager.addSavingsToGoal(contributionAmountInCents, goalId)
                    }

                    is SavingsConfirmationInput.CashOut -> {
                        savingsRepository.savingsManager.withdrawSavingsFromGoal(contributionAmountInCents, goalId)
                    }
                }.let {
                    when (it) {
                        is Success -> {
                            fetchCardAndContinue(it.value)
                        }

                        is Failure -> {
                            // A failed result shows the dialog content carried by its error and
                            // does not continue.
                            Logger.logError(it.error)
                            emitEffect(
                                ShowErrorDialog(it.error.dialogContent)
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any thrown exception surfaces as a generic error dialog with code 905.
                val errorContent = DialogContent.Error(errorCode = 905)
                UnknownError(e, 905, errorContent).run {
                    Logger.log(e)
                    emitEffect(
                        ShowErrorDialog(
                            errorContent
                        )
                    )
                    // The built failure is discarded; the dialog effect is the only outcome.
                    Either.failure(this)
                }
            }
        }
    }

    private suspend fun fetchCardAndContinue(goal: SavingsGoal) {
        // Stays null when the account fetch fails or throws, and Continue is still emitted with
        // it.
        var account: CardAccount? = null
        try {
            // Errors here are only logged, so a completed transaction always continues.
            when (val result = walletAccountRepository.fetchAccounts()) {
                is Success -> account = result.value
                is Failure -> Logger.logError(result.error)
            }
        } catch (e: java.lang.Exception) {
            UnknownError(e, 905, DialogContent.Error(errorCode = 905)).run {
                Logger.log(e)
                Either.failure(this)
            }
        }
        // Reloads the holder so the emitted amount matches the stored state.
        loadState().let { holder ->
            SavingsConfirmationOutput.Continue(
                holder.contributionAmountInCents,
                account,
                goal
            )
        }.run { emitEffect(SendOutput(this)) }
    }

    /**
     * Rebuilds the content from stored state without calling any repository.
     */
    suspend fun refreshViewState() {
        with(loadState()) {
            updateViewState {
                SavingsAdjustContent(step, contributionAmountInCents)
            }
        }
    }
}
