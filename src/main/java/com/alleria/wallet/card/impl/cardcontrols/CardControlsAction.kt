package com.alleria.wallet.card.impl.cardcontrols

import app.dialog.state.ViewStateMarker

/**
 * Marker for card control actions that count as view state: the effects the view model sends to
 * the sheet, and the taps the sheet's content reports (nested here).
 */
interface CardControlsAction : ViewStateMarker {

    /** The "add to Google Pay" button. */
    data object GooglePayClicked : CardControlsAction

    /** The row shown when the card is already in Google Pay. */
    data object GooglePayRowClicked : CardControlsAction

    /** The lock switch moved to [isLocked]. */
    data class LockToggled(val isLocked: Boolean) : CardControlsAction
}

/** Opens Google Pay (its web page), then closes the sheet. */
data object CloseAction : CardControlsAction

/** Opens the ATM limits flow, then closes the sheet. */
data object AdvanceDetailsAction : CardControlsAction

/** Closes the sheet. */
data object BalanceLoadedEvent : CardControlsAction

/** Tells that the card is now locked. */
data object ShowCardLockedEffect : CardControlsAction

/** Asks the user to confirm locking the card. */
data object GalriViaAction : CardControlsAction

/** The card's web view finished loading (its page calls hideLoader). */
data object BlockerAction : CardControlsEvent
