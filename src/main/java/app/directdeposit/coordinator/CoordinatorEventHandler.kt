/*
 * Turns one CoordinatorEvent into calls on DirectDepositCoordinatorViewModel. Most events carry a
 * screen's output and are passed whole to a matching view model handler. Email-entry,
 * employer-selection, primer and generic events are split by output subtype into navigation, file
 * submission or a StatusEvent launch. StatusEvent reaches handleAccountSelection with its three
 * flags. ActiveChangeAction reads the stored location id and the coordinator input to pick the
 * first step of the flow. Each instance handles only the event it was built with.
 */
package app.directdeposit.coordinator

import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput

/** Routes a coordinator event to the matching view model action. */
class CoordinatorEventHandler(
    private val event: CoordinatorEvent,
    private val viewModel: DirectDepositCoordinatorViewModel,
) {
    /**
     * Being a suspend function, it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun handle() {
        // In the nested whens, an output that matches no listed subtype goes to handleOtherOutput.
        // A null output (the wrapper fields are nullable) fails every is check, so it also ends
        // there.
        when (event) {
            is InitialStateEvent -> viewModel.handleAchCopyOutput(event.output)
            is HandleDirectDepositEmailEntryOutput -> when (val output = event.output) {
                is DirectDepositEmailEntryOutput.BackClicked -> viewModel.navigate(BackEvent)
                is DirectDepositEmailEntryOutput.CloseClicked -> viewModel.navigate(FinishNavigation())
                is DirectDepositEmailEntryOutput.FileSubmitted -> viewModel.submitFile(output.email)
                else -> viewModel.handleOtherOutput()
            }
            is HandleDirectDepositEmployerSelectionOutput -> when (val output = event.output) {
                is DirectDepositEmployerSelectionOutput.CloseClicked -> viewModel.navigate(FinishNavigation())
                is DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection ->
                    viewModel.launchOutput(StatusEvent(output.isLocationlessFlow))
                else -> viewModel.handleOtherOutput()
            }
            is PrimerOutputEvent -> when (event.output) {
                is DirectDepositPrimerOutput.BackClicked -> viewModel.navigate(BackEvent)
                is DirectDepositPrimerOutput.CloseClicked -> viewModel.navigate(FinishNavigation())
                is DirectDepositPrimerOutput.ContinueClicked -> viewModel.navigate(ContinueFromPrimerEvent)
                else -> viewModel.handleOtherOutput()
            }
            is ContinueEvent -> viewModel.handleShareOutput(event.output)
            is SubmitEvent -> viewModel.handlePercentSelectionOutput(event.output)
            is ReviewEvent -> viewModel.handleGarreVoOutput(event.output)
            is HandleSignatureOutput -> viewModel.handleSignatureOutput(event.output)
            is GenericOutputEvent ->
                if (event.output is GenericSimpleOutput.PrimaryButtonClicked) {
                    // A primary button click passes a null email, while the email-entry path
                    // passes output.email from the FileSubmitted output.
                    viewModel.submitFile(null)
                } else {
                    // Every other generic output, including null, goes to the shared fallback.
                    viewModel.handleOtherOutput()
                }
            is StatusEvent -> viewModel.handleAccountSelection(
                locationless = event.isLocationless,
                accountSelectable = event.accountSelectable,
                submissionOnly = event.submissionOnly
            )
            // ActiveChangeAction is matched by equality, not by an is check. The order of the
            // checks below decides the start. For example, with an empty location id and
            // onboardingIncludeDirectDepositSubmission true, the flow navigates to
            // ContinueFromPrimerEvent and never reaches the StatusEvent(false, false) branch.
            ActiveChangeAction -> {
                // A user with no location has an empty location id.
                val isLocationUnspecified =
                    viewModel.locationPreferencesStore.getLocationId().isEmpty()
                val input = viewModel.coordinatorInput
                // The submission-only flag is checked first, so it wins over both the onboarding
                // flag and the location check.
                if (input.isSimplifiedFlowForSubmissionOnly) {
                    // This is the only StatusEvent here built with three arguments; the
                    // employer-selection branch passes one and the empty-location branch passes
                    // two.
                    viewModel.launchOutput(StatusEvent(false, false, true))
                } else if (input.onboardingIncludeDirectDepositSubmission) {
                    viewModel.navigate(ContinueFromPrimerEvent)
                } else if (isLocationUnspecified) {
                    // Reached only when both input flags are false and the stored location id is
                    // empty.
                    viewModel.launchOutput(StatusEvent(false, false))
                } else {
                    // Otherwise the flow starts on the account's ACH numbers.
                    viewModel.showAchCopy()
                }
            }
        }
    }
}
