/*
 * Dispatches each coordinator command to a WithdrawCoordinatorViewModel call. Commands that carry
 * a child output are checked for the expected output subtype. Close or cancel outputs end in
 * DismissClicked, instant-transfer choices end in closeWithResult, and unmatched outputs end in
 * handleUnexpectedOutput. Some branches emit another command that comes back through here, such as
 * FetchCardInfo(true) or ElbeBexRequested.
 */
package app.withdraw.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput

// Routes a coordinator command to the matching view model action
internal suspend fun WithdrawNavigationCoroutine(
  request: CoordinatorCommand,
  viewModel: WithdrawCoordinatorViewModel
) {
  when (request) {
    is CheckTransferType -> viewModel.checkTransferType()
    is FetchCardInfo -> viewModel.checkTabaPayCard(request.showInterimLoader)
    is CloseRequested -> viewModel.handleEvent(DismissClicked)
    is ContinueClicked -> if (request.output is ConfettiSuccessOutput.ContinueClicked) {
      // A confetti continue ends the flow through the same dismiss path as a close.
      viewModel.handleEvent(DismissClicked)
    } else {
      // Any other output, null included, is treated as unexpected.
      viewModel.handleUnexpectedOutput()
    }

    is ProgressUpdated -> when (val output = request.output) {
      is InstantTransferUpsellOutput.Cancel, InstantTransferUpsellOutput.Wait -> viewModel.handleEvent(
        DismissClicked
      )

      is InstantTransferUpsellOutput.UseInstant -> viewModel.closeWithResult()
      else -> viewModel.handleUnexpectedOutput()
    }

    is PaymentDetailsLoaded -> viewModel.handleGarreVoOutput(request.output)
    is ErrorReceived -> viewModel.handleConfirmationOutput(request.output)
    is StatusChanged -> {
      val stateUpdate = request.output
      when {
        // Trying instant closes with a result, as UseInstant does in the upsell branch.
        stateUpdate is MoveSpeedOutput.TryInstantClicked -> viewModel.closeWithResult()
        // Emits ElbeBexRequested, which this function routes to fetchElbeBex.
        stateUpdate is MoveSpeedOutput.ContinueClicked -> viewModel.emitNavigation(
          ElbeBexRequested
        )

        stateUpdate is MoveSpeedOutput.CloseClicked -> viewModel.handleEvent(DismissClicked)
        else -> viewModel.handleUnexpectedOutput()
      }
    }

    is OptionSelected -> {
      val option = request.output
      when {
        // Any output other than a new connection, null included, dismisses the flow. Past this
        // test, option is smart-cast to NewConnection.
        option !is PlaidCoordinatorOutput.NewConnection -> viewModel.handleEvent(DismissClicked)
        // A pending account leads to the instant-transfer upsell; otherwise the flow proceeds to
        // ElbeBex.
        option.newConnection.findPendingAccount() != null -> viewModel.handleEvent(
          NavigateToInstantTransferUpsell(
            option.newConnection
          )
        )

        else -> viewModel.emitNavigation(ElbeBexRequested)
      }
    }

    is HandleWelraVoOutput -> when (val output = request.output) {
      is WelraVoCoordinatorOutput.Succeeded -> viewModel.emitNavigation(FetchCardInfo(true))
      is WelraVoCoordinatorOutput.Canceled -> viewModel.handleEvent(DismissClicked)
      else -> viewModel.handleUnexpectedOutput()
    }

    is CardLoaded -> viewModel.handleElbeBexOutput(request.output)
    is ElbeBexRequested -> viewModel.fetchElbeBex()
  }
}
