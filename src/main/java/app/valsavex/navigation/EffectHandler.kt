/*
 * Routes coordinator events to view-model calls, one call per event. Education and card-entry
 * outputs are unpacked here into navigation events (close, back, push to card entry). A card-entry
 * continue becomes a ConnectCard input sent through dispatchInput. Every other listed event type
 * goes straight to its own view-model handler with its payload. Outputs matching no known case,
 * including a null output, end in handleUnexpectedOutput.
 */
package app.valsavex.navigation

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput

/**
 * Declared suspend, so it must be called from a coroutine.
 */
suspend fun EffectHandler(
    event: ValsaVexCoordinatorEvent,
    viewModel: ValsaVexCoordinatorViewModel,
) {
    when (event) {
        is InitializeValsaVex -> viewModel.routeInitialScreen()
        is HandleValsaVexEducationOutput -> {
            // A null output fails both is-checks and reaches handleUnexpectedOutput. Continuing
            // opens card entry with a push animation and ValsaVexCardEntryInput(true).
            when (event.output) {
                is ValsaVexEducationOutput.CloseClicked -> viewModel.navigate(
                    event = CloseAction
                )

                is ValsaVexEducationOutput.ContinueClicked -> viewModel.navigate(
                    event = NavigateToValsaVexCardEntry(
                        input = ValsaVexCardEntryInput(true),
                        animationType = AnimationType.Push
                    )
                )

                else -> viewModel.handleUnexpectedOutput()
            }
        }

        is HandleValsaVexCardEntryOutput -> {
            // Binding output lets the ContinueClicked branch smart-cast it and read cardNumber. A
            // null output falls to the else branch.
            when (val output = event.output) {
                is ValsaVexCardEntryOutput.CloseClicked -> viewModel.navigate(
                    event = CloseAction
                )

                is ValsaVexCardEntryOutput.BackClicked -> viewModel.navigate(
                    event = BackAction
                )

                is ValsaVexCardEntryOutput.ContinueClicked -> viewModel.dispatchInput(
                    input = ConnectCard(
                        cardNumber = output.cardNumber,
                    )
                )

                else -> viewModel.handleUnexpectedOutput()
            }
        }

        is ErrorDisplayEvent -> viewModel.handleConfettiContinue(output = event.output)
        is ConnectCard -> viewModel.submitCard(cardNumber = event.cardNumber)
        is CardEntryEvent -> viewModel.transferToWallet()
        is BalanceCheckResultEvent -> viewModel.handleGenericSimpleOutput(output = event.output)
        is HandleValsaVexLandingOutput -> viewModel.handleLandingOutput(output = event.output)
        is HandleValsaVexTransferAgreementOutput -> viewModel.handleAgreementOutput(output = event.output)
        is HandleValsaVexPinEntryBottomSheetOutput -> viewModel.handlePinEntryOutput(output = event.output)
        is ConfirmTransferEvent -> viewModel.handleGarreVoOutput(output = event.output)
        is DismissEvent -> viewModel.handleConfirmationOutput(output = event.output)
        is FinalizeBalanceCheck -> viewModel.checkBalance(event = event)
    }
}
