/*
 * Packs the qualification list, the Telvo Zo flags, the header toggles and the inset type for the
 * qualifications screen into parcelable state. writeToParcel and the private Parcel constructor
 * must agree field by field: one boolean, the list, four booleans, then the enum name. Defaults
 * let callers omit the last four values.
 */
package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcel
import android.os.Parcelable
import app.confetti.AccountStatusType
import app.dialog.state.ParcelableState
import com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement as EwaQualification

data class QualificationsInput(
    val isTelvoZoAvailable: Boolean,
    val qualifications: List<EwaQualification>,
    val isUsingTelvoZo: Boolean,
    val handleBackClick: Boolean = true,
    val showQualificationsUnavailableHeader: Boolean = false,
    val showQualificationsRepayHeader: Boolean = false,
    val insetPadding: AccountStatusType = AccountStatusType.StatusBar,
) : ParcelableState {

    /**
     * Each Boolean reads as true only when its Int is 1. The list fills a fresh ArrayList using
     * the element class's loader. valueOf throws if the stored name matches no AccountStatusType
     * constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readParcelableList(ArrayList<EwaQualification>(), EwaQualification::class.java.classLoader),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        AccountStatusType.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTelvoZoAvailable) 1 else 0)
        parcel.writeParcelableList(
            qualifications,
            flags,
        )
        parcel.writeInt(if (isUsingTelvoZo) 1 else 0)
        parcel.writeInt(if (handleBackClick) 1 else 0)
        parcel.writeInt(if (showQualificationsUnavailableHeader) 1 else 0)
        parcel.writeInt(if (showQualificationsRepayHeader) 1 else 0)
        // The enum is written by name, not ordinal, so it reads back correctly only while that
        // constant name exists.
        parcel.writeString(insetPadding.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualificationsInput> =
            object : Parcelable.Creator<QualificationsInput> {
                override fun createFromParcel(parcel: Parcel): QualificationsInput = QualificationsInput(parcel)

                override fun newArray(size: Int): Array<QualificationsInput?> = arrayOfNulls(size)
            }
    }
}
