/*
 * Takes one view event, fixed at construction, and hands it to the coordinator method that matches
 * its runtime type, passing the event's value when it carries one. Update-address coordinator
 * outputs are unpacked one more level before dispatch.
 */
package app.tortezo

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput

class UpdateAddressActionHandler(
  private val action: ViewEvent,
  private val coordinator: TorteZoCoordinatorViewModel,
) {
  suspend fun handle() {
    // Branches are tested in order by type, and a matching event makes exactly one coordinator
    // call. For HandleUpdateAddressCoordinatorOutput, FinishWithUpdatedAddress submits its address
    // and Cancel does nothing. A null output falls to the else branch, as does any other output,
    // and both reach handleUnexpectedOutput.
    when (action) {
      is UpdateAddressCoordinatorActionFirst -> coordinator.onReissueStateLoaded()
      is HandleCardLandingOutput -> coordinator.onLandingOutput(action.output)
      is UpdateAddressCoordinatorActionThird -> coordinator.onUpgradeLandingOutput(
        action.value,
      )

      is UpdateAddressCoordinatorActionFourth -> coordinator.onOrderConfirmationOutput(
        action.value,
      )

      is UpdateAddressCoordinatorActionFifth -> coordinator.onReorderReasonOutput(
        action.value,
      )

      is UpdateAddressCoordinatorActionSixth -> coordinator.onConfettiContinueClicked(
        action.value,
      )

      is UpdateAddressCoordinatorActionSeventh -> coordinator.onSelmeZoOutput(
        action.value,
      )

      is CloseAction -> coordinator.onReplacementCardOutput(action.value)
      is HandleUpdateAddressCoordinatorOutput -> when (val output = action.output) {
        is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress -> coordinator.submitAddress(
          output.address,
        )

        is UpdateAddressCoordinatorOutput.Cancel -> Unit
        else -> coordinator.handleUnexpectedOutput()
      }

      is UpdateAddressCoordinatorActionEighth -> coordinator.submitAddressUpdate()
      is FetchShippingInfo -> coordinator.updateLoadingState(action.value)
      is UpdateAddressCoordinatorActionTenth -> coordinator.onSubmitConfirmation()
      is BalanceLoadedEvent -> coordinator.confirmUpgradeOrder()
      is UpdateAddressCoordinatorActionEleventh -> coordinator.fetchCardDetails()
      is AdvanceDetailsAction -> coordinator.showUpgradeSuccess()
      is UpdateAddressCoordinatorActionTwelfth -> coordinator.loadAddressState()
    }
  }
}
