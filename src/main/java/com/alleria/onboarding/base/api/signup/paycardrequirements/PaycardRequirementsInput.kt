/*
 * Carries one flag, showClose, as the input state of a paycard requirements screen. It parcels
 * that flag without the shared creator: the companion's anonymous Creator reads back exactly what
 * writeToParcel writes.
 */
package com.alleria.onboarding.base.api.signup.paycardrequirements

import app.dialog.state.ParcelableState

import android.os.Parcel
import android.os.Parcelable

class PaycardRequirementsInput(
    val showClose: Boolean
) : ParcelableState {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaycardRequirementsInput> =
            object : Parcelable.Creator<PaycardRequirementsInput> {
                // Reads the single int written below. Any nonzero value gives true, so a written 1
                // comes back as true and 0 as false.
                override fun createFromParcel(source: Parcel) = PaycardRequirementsInput(source.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<PaycardRequirementsInput>(size)
            }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaycardRequirementsInput) {
            return false
        }
        return showClose == other.showClose
    }

    override fun hashCode() = showClose.hashCode()

    override fun toString() = "PaycardRequirementsInput(showClose=$showClose)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showClose) 1 else 0)
    }
}
