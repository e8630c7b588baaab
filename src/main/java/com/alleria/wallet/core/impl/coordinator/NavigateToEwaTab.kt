package com.alleria.wallet.core.impl.coordinator

/** Switches the home screen to the EWA tab. */
internal object NavigateToEwaTab : WalletCoordinatorAction
