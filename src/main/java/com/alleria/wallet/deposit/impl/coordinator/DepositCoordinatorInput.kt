package com.alleria.wallet.deposit.impl.coordinator

import app.wallet4.ParcelableBase
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Start-up arguments for the deposit coordinator, parcelable so they survive process recreation.
 */
@Parcelize
data class DepositCoordinatorInput(
    val depositType: ParcelableBase,
    val isIngoInstalled: Boolean
) : ParcelableState
