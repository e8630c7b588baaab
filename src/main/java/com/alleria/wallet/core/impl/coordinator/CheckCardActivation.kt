package com.alleria.wallet.core.impl.coordinator

/** Checks whether the card can be activated in the app. */
internal object CheckCardActivation : WalletCoordinatorState
