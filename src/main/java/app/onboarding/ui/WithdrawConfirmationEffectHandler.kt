/*
 * Maps one withdraw-confirmation action to its effect on the view model. Two actions call view
 * model methods, one clears the loading flag in the current view state, and two send Back or Close
 * outputs wrapped in WithdrawSendOutput.
 */
package app.onboarding.ui

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput

public class WithdrawConfirmationEffectHandler(
    private val input: WithdrawConfirmationAction,
    private val viewModel: WithdrawConfirmationViewModel,
) {
    public suspend fun handle() {
        when (this.input) {
            is CardEntryEvent -> this.viewModel.confirmWithdrawal()
            is CloseClickedAction -> this.viewModel.startVerification()
            is WithdrawAction -> {
                // The cast throws ClassCastException if the current view state is not a
                // ConfirmationUiState.
                val viewState = this.viewModel.viewState.value as ConfirmationUiState
                this.viewModel._viewState.emit(viewState.copy(isLoading = false))
            }
            is AutoContributionsAction -> {
                val backOutput = WithdrawSendOutput(WithdrawConfirmationOutput.BackClicked)
                this.viewModel.sendOutput(backOutput)
            }
            is ValnoDexClickedAction -> {
                val closeOutput = WithdrawSendOutput(WithdrawConfirmationOutput.CloseClicked)
                this.viewModel.sendOutput(closeOutput)
            }
        }
    }
}
