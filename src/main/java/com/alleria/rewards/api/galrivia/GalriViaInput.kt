/*
 * Holds two display flags as parcelable state and writes each one as an int, 1 or 0, in a fixed
 * order. Equality, hashing and the text form all compare or show both flags.
 */
package com.alleria.rewards.api.galrivia

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import app.dialog.state.ParcelableState

public class GalriViaInput(
    public val showClose: Boolean,
    public val applyBottomPadding: Boolean,
) : ParcelableState {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel data is read back in sequence, so showClose must stay first and
        // applyBottomPadding second.
        dest.writeInt(if (showClose) 1 else 0)
        dest.writeInt(if (applyBottomPadding) 1 else 0)
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GalriViaInput -> false
        showClose != other.showClose -> false
        applyBottomPadding != other.applyBottomPadding -> false
        else -> true
    }

    public override fun hashCode(): Int {
        var result = showClose.hashCode()
        // With both flags true: 31 * 1231 + 1231 = 39392.
        result = 31 * result + applyBottomPadding.hashCode()
        return result
    }

    public override fun toString(): String {
        return "GalriViaInput(showClose=$showClose, applyBottomPadding=$applyBottomPadding)"
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GalriViaInput> = ParcelCreator(13)
    }
}
