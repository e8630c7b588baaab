/*
 * Parcelable state holding the deposit type, the Ingo install flag and whether the cash deposit
 * map is stacked.
 */
package com.alleria.wallet.deposit.impl.coordinator

import com.alleria.models.api.wallet.DepositType
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class DepositCoordinatorStateHolder(
    val depositType: DepositType,
    val isIngoInstalled: Boolean,
    val cashDepositMapInStack: Boolean
) : DialogType
