/*
 * Holds what the update-phone steps gather: the new number in stripped and formatted form, the
 * passcode, the old number, the SMS code and whether the flow is finding an account.
 */
package com.alleria.account.updatephone.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType
import updatephone.CoordinatorCreator

internal data class UpdatePhoneCoordinatorStateHolder(
    val strippedPhoneNumber: String? = null,
    val formattedPhoneNumber: String? = null,
    val passcode: String? = null,
    val forFindAccount: Boolean = false,
    val oldPhoneNumber: String? = null,
    val smsCode: String? = null

) : DialogType {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(strippedPhoneNumber)
        dest.writeString(formattedPhoneNumber)
        dest.writeString(passcode)
        // The flag is written as an Int, 1 for true and 0 for false, between the passcode and the
        // old number. Any reader must follow this field order exactly.
        dest.writeInt(if (forFindAccount) 1 else 0)
        dest.writeString(oldPhoneNumber)
        dest.writeString(smsCode)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePhoneCoordinatorStateHolder> = CoordinatorCreator(1)
    }
}
