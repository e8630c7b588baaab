/*
 * Coordinator action whose only payload is a ValsaVexCoordinatorInput.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput

internal data class NavigateToValsaVex(
    val input: ValsaVexCoordinatorInput,
) : WalletCoordinatorAction
