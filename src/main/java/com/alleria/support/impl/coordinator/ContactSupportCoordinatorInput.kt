/*
 * Holds the launch arguments for the coordinator as a Parcelable. writeToParcel writes the class
 * name, then the nullable phone number, then showChatOnOpen as 1 or 0. The CREATOR from
 * ContactSupportParcelCreator(0) must read the fields back in exactly that order.
 */
package com.alleria.support.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import app.support.nav.ContactSupportParcelCreator

data class ContactSupportCoordinatorInput(
    val callingClassName: String,
    val overridePhoneNumber: String? = null,
    val showChatOnOpen: Boolean = false,
) : ParcelableState {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSupportCoordinatorInput> = ContactSupportParcelCreator(0) as Parcelable.Creator<ContactSupportCoordinatorInput>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(callingClassName)
        dest.writeString(overridePhoneNumber)
        dest.writeInt(if (showChatOnOpen) 1 else 0)
    }
}
