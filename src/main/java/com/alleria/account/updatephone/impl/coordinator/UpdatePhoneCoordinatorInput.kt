/*
 * Carries an optional phone number and passcode into the flow as a parcelable, written as two
 * nullable strings in a fixed order.
 */
package com.alleria.account.updatephone.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import updatephone.CoordinatorCreator

internal data class UpdatePhoneCoordinatorInput(
    val phoneNumber: String? = null,
    val passcode: String? = null
) :ParcelableState {


    /**
     * CREATOR must read the strings back in this order, phone number before passcode.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(passcode)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePhoneCoordinatorInput> = CoordinatorCreator(0)
    }
}
