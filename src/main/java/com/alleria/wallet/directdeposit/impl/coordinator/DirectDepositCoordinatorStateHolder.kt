/*
 * Keeps the coordinator's flow choices (location flow, more options, selected percent, entered
 * amount and payroll integration) as a DialogType. It writes itself into a Parcel field by field,
 * and DirectDepositStateHolderCreator rebuilds it when it is read back.
 */
package com.alleria.wallet.directdeposit.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.directdeposit.coordinator.DirectDepositStateHolderCreator
import app.dialog.state.DialogType

/**
 * Parceled by hand, so field order here must match what DirectDepositStateHolderCreator reads
 * back.
 */
data class DirectDepositCoordinatorStateHolder(
    val isNoLocationFlow: Boolean = false,
    val moreOptionsSelected: Boolean = false,
    val selectedPercent: Int = 100,
    val enteredAmount: Double? = null,
    val hasPayrollIntegration: Boolean = false,
) : DialogType, Parcelable {
    companion object {
        @JvmField val CREATOR = DirectDepositStateHolderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (isNoLocationFlow) 1 else 0)
        dest.writeInt(if (moreOptionsSelected) 1 else 0)
        dest.writeInt(selectedPercent)
        val amount = enteredAmount
        // A leading 0/1 flag marks whether the nullable amount follows.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        // Written after the optional amount. For example, amount 25.5 writes 1 and then 25.5
        // before this flag, while a null amount writes only 0 before it.
        dest.writeInt(if (hasPayrollIntegration) 1 else 0)
    }
}
