/*
 * Routes each card action to its handler: a view click sends OpenShowViewAction, a close click
 * runs fetchBillPayGuide through runWithString, and PhysicalCardAction clears the loading flag.
 */
package accountdetails

import launchers.runWithString

suspend fun CardDetailsViewModel.handleViewAction(action: CardFetchedAction) {
    when (action) {
        is CardViewClickAction -> sendEvent(OpenShowViewAction)
        is HandleAccountNumberClick -> onAccountNumberClicked(action)
        is BlockerPayload -> onBlockerPayload()
        is CloseClickedAction -> runWithString(this) { fetchBillPayGuide(it) }
        is PhysicalCardAction -> updateViewState { copy(isAccountButtonLoading = false) }
    }
}
