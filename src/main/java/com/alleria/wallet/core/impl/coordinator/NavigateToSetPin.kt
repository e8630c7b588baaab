/*
 * Coordinator action carrying the input for the set PIN screen.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.setpin.SetPinInput

internal data class NavigateToSetPin(
    val input: SetPinInput,
) : WalletCoordinatorAction
