package com.alleria.wallet.core.impl.coordinator

/** Locks or unlocks the card from an activity card. */
internal data class CardLockStateAction(
    val lockState: Boolean,
) : WalletCoordinatorState
