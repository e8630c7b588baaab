package com.alleria.wallet.googlepay.impl.addcard

/**
 * Marker for add-card results.
 */
interface AddCardToGooglePayResult {

    /** The user closed the screen. */
    data object CloseClickedAction : AddCardToGooglePayResult

    /** The user asked to add the card (also the screen's first load). */
    data object AddCardClickedAction : AddCardToGooglePayResult
}
