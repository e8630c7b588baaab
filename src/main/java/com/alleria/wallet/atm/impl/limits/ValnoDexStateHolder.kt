/*
 * Bundles what the ATM limits view needs into one parcelable DialogType value: the daily and
 * monthly limits, remaining time and withdrawals left as strings, and optional in-network fee
 * info.
 */
package com.alleria.wallet.atm.impl.limits

import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ValnoDexStateHolder(
    val allowWithdrawal: Boolean,
    val dailyLimit: AtmLimit,
    val monthlyLimit: AtmLimit,
    val timeRemaining: String,
    val inNetworkAtmFeeInfo: InNetworkAtmFeeInfo?,
    val withdrawalPercentage: Int,
    val withdrawalsLeft: String,
) : DialogType
