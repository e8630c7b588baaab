/*
 * Holds the coordinator's three launch values together with the organization settings as a
 * Parcelable DialogType. The fields are written in the same order as the input class, with
 * orgSettings last. The CREATOR from ContactSupportParcelCreator(1) must read them in that
 * matching order.
 */
package com.alleria.support.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType
import app.support.nav.ContactSupportParcelCreator
import com.alleria.models.api.ewa.OrganizationSettings

data class ContactSupportCoordinatorStateHolder(
    val callingClassName: String,
    val overridePhoneNumber: String?,
    val showChatOnOpen: Boolean,
    val orgSettings: OrganizationSettings,
) : DialogType {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSupportCoordinatorStateHolder> = ContactSupportParcelCreator(1) as Parcelable.Creator<ContactSupportCoordinatorStateHolder>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(callingClassName)
        dest.writeString(overridePhoneNumber)
        dest.writeInt(if (showChatOnOpen) 1 else 0)
        // writeParcelable stores the settings' class name before its contents, so the reader gets
        // the object back through that class's own creator.
        dest.writeParcelable(orgSettings, flags)
    }
}
