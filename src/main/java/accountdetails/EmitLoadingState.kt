/*
 * Sets the routing number button state to VIEW through updateViewState.
 */
package accountdetails

import app.wallet4.AccountButtonState

suspend fun CardDetailsViewModel.emitLoadingState(value: String) {
    updateViewState { copy(routingNumberButtonState = AccountButtonState.VIEW) }
}
