/*
 * Routes each ACH copy event either to view-model work (loading organization settings or the view
 * state, handling clicks) or to sendAction. sendAction receives either a SendOutput wrapping a
 * screen output or a CopyRoutingNumbers built from the current state.
 */
package app.directdeposit.achcopy

import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder

private suspend fun DirectDepositAchCopyViewModel.processEvent(event: AchCopyEvent) {
    when (event) {
        is ViewEvent -> loadOrganizationSettings()

        is ValnoDexClickedAction -> handleCopyAccountNumberClick()

        is CloseClickedAction ->
            sendAction(SendOutput(DirectDepositAchCopyOutput.BackClicked))

        is BlockerPayload ->
            sendAction(SendOutput(DirectDepositAchCopyOutput.CloseClicked))

        is CardFetchedAction -> handleEmployerSelectionClick()

        is CardEntryEvent -> {
            // The cast requires the current state to be a DirectDepositAchCopyStateHolder; any
            // other state throws before anything is sent.
            val copyNumbers =
                currentState() as DirectDepositAchCopyStateHolder
            sendAction(
                CopyRoutingNumbers(copyNumbers.contentValues.routingNumberValue),
            )
        }

        is RetryAction ->
            sendAction(
                SendOutput(
                    DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked,
                ),
            )

        is OpenValnoDexAction -> loadViewState()
    }
}
