/*
 * The card lifecycle states. Each state is parcelled as its constant name and read back through a
 * shared creator built with 27. Moshi code generation is turned off for this enum.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CardState : Parcelable {
    UNACTIVATED,
    ACTIVE,
    SUSPENDED,
    TERMINATED,
    UNKNOWN;

    override fun describeContents() = 0
    /**
     * Only the name is written, so renaming a constant changes how existing states are written and
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardState> = DispatchParcelCreator(27) as Parcelable.Creator<CardState>
    }
}
