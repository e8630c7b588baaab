package com.alleria.wallet.core.impl.coordinator

import app.wallet4.ParcelableBase

/**
 * Action that opens the deposit screen with the given deposit type.
 */
internal data class NavigateToDepositActivity(
    val depositType: ParcelableBase,
) : WalletCoordinatorAction
