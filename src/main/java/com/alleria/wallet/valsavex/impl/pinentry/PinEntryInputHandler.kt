package com.alleria.wallet.valsavex.impl.pinentry

/**
 * Dispatches a pin entry action to the matching view model handler.
 */
public suspend fun PinEntryMarker.handleInput(handler: PinEntryViewModel) {
    // Each marker type maps to one handler call; the edit-text action stores its view on the
    // handler instead of calling a method.
    when (this) {
        is CloseClickedAction -> handler.onCloseClicked()
        is BlockerPayload -> handler.onBlockerPayload()
        is SetForagePinEditTextAction -> handler.foragePinEditText = this.foragePinEditText
        is CardEntryEvent -> handler.onCardEntryEvent()
        is CardFetchedAction -> handler.onCardFetched()
        is CardLockStateAction -> handler.onCardLockState()
    }
}
