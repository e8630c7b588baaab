/*
 * Immutable screen state for the disconnect dialog; copyWithOverlay changes only the overlay flag,
 * keeping flow type and feature name.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import app.dialog.state.ViewState

data class DisconnectAccountViewState(
  val disconnectFlowType: DisconnectFlowType,
  val ewaFeatureName: String,
  val showLoadingOverlay: Boolean
) : ViewState {

  fun copyWithOverlay(showLoadingOverlay: Boolean): DisconnectAccountViewState =
    copy(showLoadingOverlay = showLoadingOverlay)
}
