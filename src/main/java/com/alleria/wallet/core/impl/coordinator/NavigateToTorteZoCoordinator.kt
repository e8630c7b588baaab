/*
 * Coordinator action whose only payload is a TorteZoCoordinatorInput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput

internal data class NavigateToTorteZoCoordinator(
    val input: TorteZoCoordinatorInput,
) : WalletCoordinatorAction
