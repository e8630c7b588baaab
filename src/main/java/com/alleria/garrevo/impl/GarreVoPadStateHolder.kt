/*
 * Gathers the pad's settings into one @Parcelize data class: transfer types, back and decimal
 * flags, limit, starting value, labels, fee flag, pill values and fund sources. It can be passed
 * as a Parcelable and used as a DialogType.
 */
package com.alleria.garrevo.impl

import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.garrevo.api.FundSourceValues
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize
import app.parcel2.LabelProvider

@Parcelize
data class GarreVoPadStateHolder(
    val cardTransferType: TransferType?,
    val transferTypes: TransferTypes?,
    val showBack: Boolean,
    val showDecimal: Boolean,
    val limit: Double,
    val startingValue: Double,
    val title: LabelProvider?,
    val hasTransferFee: Boolean,
    val pillValues: List<Int>,
    val fundSourceValues: FundSourceValues,
    val limitText: LabelProvider
) : DialogType
