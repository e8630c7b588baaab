/*
 * Sends each coordinator input on to the view model. Wrapped screen outputs become follow-up
 * events sent back through sendEvent, and the other inputs call view model operations directly.
 * Unexpected screen outputs are logged and handled like a cancel.
 */
package welravo

import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput

internal suspend fun runCoordinatorStateMachine(
    coordinatorInput: CoordinatorInput,
    viewModel: WelraVoViewModel
) = when(coordinatorInput) {
    is CardEntryOutputWrapper -> {
        // ContinueClicked comes back into this machine as SubmitCardEntry, which then runs
        // validateEntries.
        when (val entryOutput = coordinatorInput.output) {
            is CardEntryOutput.ContinueClicked -> {
                viewModel.sendEvent(SubmitCardEntry(entryOutput.formEntries))
            }
            is CardEntryOutput.CloseClicked -> {
                viewModel.handleClose(CanceledEffect)
            }
            else -> {
                Logger.error(IllegalStateException("Unexpected output"))
                viewModel.handleClose(CanceledEffect)
            }

        }

    }
    is ValnoDexClickedAction -> viewModel.loadUserPreferences()
    is SubmitCardEntry -> viewModel.validateEntries(coordinatorInput.formEntries)
    is HandleSecurityCheckOutput -> {
        // A resend becomes AddOrReplaceCard with forResend true and the chosen channel, so it
        // reaches addOrUpdateCard; a null output falls to the else branch.
        when (val output = coordinatorInput.output) {
            is SecurityCheckOutput.ResendLinkClicked -> viewModel.sendEvent(AddOrReplaceCard(forResend = true, mfaNotificationType = output.mfaNotificationType))
            is SecurityCheckOutput.Cancel -> viewModel.handleClose(CanceledEffect)
            else -> {
                Logger.error(IllegalStateException("Unexpected output"))
                viewModel.handleClose(CanceledEffect)
            }
        }
    }
    is AddOrReplaceCard -> viewModel.addOrUpdateCard(coordinatorInput)
}
