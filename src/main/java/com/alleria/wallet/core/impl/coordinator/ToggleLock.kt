package com.alleria.wallet.core.impl.coordinator

/** Locks or unlocks the card from the card controls sheet. */
internal object ToggleLock : WalletCoordinatorAction
