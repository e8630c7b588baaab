/*
 * Holds the coordinator's user id, loading flag and email-verified flag as a parcelable dialog
 * type, written in that order.
 */
package com.alleria.home.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.home.coordinator.ParcelableCreators
import app.dialog.state.DialogType

internal data class HomeCoordinatorStateHolder(
    val userId: String,
    val isLoading: Boolean,
    val isEmailVerified: Boolean,
    /** Set while locations load; not parcelled, so a restored holder starts idle. */
    val isFetching: Boolean = false,
) : DialogType {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(userId)
        // Booleans are stored as ints, 1 for true and 0 for false, so a reader must read them back
        // in the same order after userId.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (isEmailVerified) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCoordinatorStateHolder> = ParcelableCreators(3)
    }
}
