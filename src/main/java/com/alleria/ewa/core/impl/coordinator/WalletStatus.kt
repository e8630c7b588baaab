/*
 * Models a wallet check as one of two coordinator states: no account, with display text and a
 * minor flag, or having an account.
 */
package com.alleria.ewa.core.impl.coordinator

import app.ewa.flow.EwaCoordinatorBaseState
import kotlinx.parcelize.Parcelize

sealed class WalletStatus : EwaCoordinatorBaseState() {

    @Parcelize
    data class NoAccount(
        val title: String,
        val message: String,
        val isMinor: Boolean
    ) : WalletStatus()

    /**
     * A data object, so every HasAccount reference is equal.
     */
    @Parcelize
    data object HasAccount : WalletStatus()
}
