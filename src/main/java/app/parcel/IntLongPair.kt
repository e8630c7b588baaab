package app.parcel

import android.os.Parcelable

/**
 * An int and a long read from a safe parcel.
 */
class IntLongPair(val intField: Int, val longField: Long) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntLongPair> = app.parcel.ParcelCreator(6) as Parcelable.Creator<IntLongPair>
    }
}
