/*
 * Coordinator action carrying the DepositType used for deposit navigation.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.DepositType

internal data class NavigateToDepositActivity(
    val depositType: DepositType,
) : WalletCoordinatorAction
