package app.parcel

import android.os.Parcelable

/**
 * A single flag read from a safe parcel; it is set after construction.
 */
class FlagHolder {
    var flag: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagHolder> = app.parcel.ParcelCreator(5) as Parcelable.Creator<FlagHolder>
    }
}
