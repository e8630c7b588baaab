/*
 * ConnectedAccountsEffect holding the ValsaVexCoordinatorInput; equality compares that input.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput

internal data class NavigateToValsaVex(
    val input: ValsaVexCoordinatorInput
) : ConnectedAccountsEffect
