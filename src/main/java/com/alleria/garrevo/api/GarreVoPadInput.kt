package com.alleria.garrevo.api

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import app.parcel.ParcelCreator
import app.parcel2.LabelProvider
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes

/**
 * Input of the amount pad: a plain amount entry (Default) or an external transfer whose limit and
 * fee come from the selected transfer type. Parcelled in the order app.parcel.ParcelCreator(8/9) reads.
 */
sealed class GarreVoPadInput : ParcelableState {

    abstract val showBack: Boolean
    abstract val fundSourceValues: FundSourceValues
    abstract val pillValues: List<Int>

    override fun describeContents(): Int = 0

    data class Default(
        override val showBack: Boolean,
        val showDecimal: Boolean,
        val titleStringOrRes: LabelProvider?,
        val startingValue: Double? = null,
        val limit: Double? = null,
        override val fundSourceValues: FundSourceValues = FundSourceValues(),
        override val pillValues: List<Int> = emptyList(),
        val limitText: LabelProvider? = null,
    ) : GarreVoPadInput() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (showBack) 1 else 0)
            dest.writeInt(if (showDecimal) 1 else 0)
            dest.writeParcelable(titleStringOrRes, flags)
            writeNullableDouble(dest, startingValue)
            writeNullableDouble(dest, limit)
            fundSourceValues.writeToParcel(dest, flags)
            writeIntList(dest, pillValues)
            dest.writeParcelable(limitText, flags)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Default> = ParcelCreator(8) as Parcelable.Creator<Default>
        }
    }

    data class ExternalTransfer(
        override val showBack: Boolean,
        val transferTypes: TransferTypes,
        val cardTransferType: TransferType,
        override val fundSourceValues: FundSourceValues,
        override val pillValues: List<Int> = emptyList(),
    ) : GarreVoPadInput() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (showBack) 1 else 0)
            dest.writeParcelable(transferTypes, flags)
            dest.writeParcelable(cardTransferType, flags)
            fundSourceValues.writeToParcel(dest, flags)
            writeIntList(dest, pillValues)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ExternalTransfer> =
                ParcelCreator(9) as Parcelable.Creator<ExternalTransfer>
        }
    }

    protected fun writeNullableDouble(dest: Parcel, value: Double?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }

    protected fun writeIntList(dest: Parcel, values: List<Int>) {
        dest.writeInt(values.size)
        for (value in values) dest.writeInt(value)
    }
}
