package app.wrapper

import android.os.Parcel
import android.os.Parcelable

/** Saved state holding one int; written and read back as a single int. */
class ParcelableInt : Parcelable {
    @JvmField
    var value: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }
}
