package com.alleria.wallet.core.impl.coordinator

/** Starts adding the card to Google Pay. */
internal object AddCardToGooglePay : WalletCoordinatorState
