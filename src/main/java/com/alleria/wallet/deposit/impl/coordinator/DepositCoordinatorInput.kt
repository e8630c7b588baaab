/*
 * Parcelable state carrying a deposit type and whether Ingo is installed.
 */
package com.alleria.wallet.deposit.impl.coordinator

import com.alleria.models.api.wallet.DepositType
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class DepositCoordinatorInput(
    val depositType: DepositType,
    val isIngoInstalled: Boolean
) : ParcelableState
