/*
 * Dispatches a single CardActivationOutput event to the coordinator view model, unpacking each
 * event's payload into one view-model call. Card order selection results and direct deposit
 * takeover results are first turned into a SendOutputAndFinish navigation that carries a
 * coordinator output. Any other result of those two kinds goes to handleUnexpectedOutput. The
 * event is fixed at construction, so each instance serves one event, and collect must run inside a
 * coroutine.
 */
package app.cardactivation.actions

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput

// Routes one coordinator event to the matching handler of the view model
internal class CardActivationOutputCollector(
    private val event: CardActivationOutput,
    private val coordinator: CardActivationCoordinatorViewModel,
) {

    /**
     * Checks the event's type branch by branch and makes the one matching coordinator call; a type
     * with no branch here does nothing.
     */
    suspend fun collect() {
        // Binding the event to action lets each branch read the smart-cast payload, for example
        // action.result for name and number entry.
        when (val action: CardActivationOutput = event) {
            is CameraScanOpenedEvent -> coordinator.checkInitialCardState()

            is InstantCardNameEntered -> coordinator.onInstantCardNameEntryOutput(action.result)

            is InstantCardNumberEntered -> coordinator.onInstantCardNumberEntryOutput(action.result)

            is CardEntryEvent -> {
                // Continue forwards the user's selection as ContinueWithCardOrder. CloseClicked
                // finishes with completed = true, which is the same output a finished direct
                // deposit takeover produces.
                when (val result: CardOrderSelectionOutput = action.result) {
                    is CardOrderSelectionOutput.Continue ->
                        coordinator.sendOutput(
                            SendOutputAndFinish(
                                CardActivationCoordinatorOutput.ContinueWithCardOrder(
                                    result.selection
                                )
                            )
                        )

                    is CardOrderSelectionOutput.CloseClicked ->
                        coordinator.sendOutput(
                            SendOutputAndFinish(
                                CardActivationCoordinatorOutput.Finish(
                                    completed = true
                                )
                            )
                        )

                    else -> coordinator.handleUnexpectedOutput()
                }
            }

            is HandleBarcodeScannerOutput -> coordinator.onBarcodeScannerOutput(action.output)

            is DirectDepositTakenOver -> {
                // Only DirectDepositTakeOverOutput.Finish ends the flow as completed; every other
                // result is reported as unexpected.
                when (action.result) {
                    DirectDepositTakeOverOutput.Finish ->
                        coordinator.sendOutput(
                            SendOutputAndFinish(
                                CardActivationCoordinatorOutput.Finish(
                                    completed = true
                                )
                            )
                        )

                    else -> coordinator.handleUnexpectedOutput()
                }
            }

            is HandleSetPinOutput -> coordinator.onDialogOutput(action.output)

            is ActivateStandardBarcode -> coordinator.lookUpCardNumber(action)

            is ActivateInstantCard -> coordinator.attemptActivation(action.activationMethod)

            is AttachInstantCard -> coordinator.activateWithMethod(
                method = action.instantCardActivationMethod,
                replace = action.replace
            )

            is ConfettiContinueEvent -> coordinator.onConfettiContinueClicked(action.result)
        }
    }
}
