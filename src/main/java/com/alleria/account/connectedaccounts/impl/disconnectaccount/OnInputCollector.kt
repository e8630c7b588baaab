/*
 * Routes one DisconnectAccountEvent to the view model: two events send effects, and
 * CloseClickedAction runs performDisconnect directly, so collect suspends until the request
 * finishes.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

class OnInputCollector(
  private val event: DisconnectAccountEvent,
  private val viewModel: DisconnectAccountViewModel
) {

  suspend fun collect() {
    when (event) {
      AutoContributionsAction -> viewModel.send(SendOutputEffect(DisconnectAccountOutput.BackClicked))
      ValnoDexClickedAction -> viewModel.send(ContactSupportEffect)
      CloseClickedAction -> viewModel.performDisconnect()
    }
  }
}
