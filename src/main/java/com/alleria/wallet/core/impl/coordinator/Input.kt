package com.alleria.wallet.core.impl.coordinator

/** The main screen's sheet buttons, as coordinator events. */
internal sealed interface Input : WalletCoordinatorState {
    /** Opens the move-funds sheet. */
    object MoveFundsClicked : Input

    /** Opens the add-funds sheet. */
    object AddFundsClicked : Input

    /** Opens the card controls (freeze) sheet. */
    object ShowCardFreezeClicked : Input
}
