package app.parcel

import android.os.Parcelable

/**
 * An int array read from a safe parcel.
 */
class IntArrayHolder(val value: IntArray?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntArrayHolder> = app.parcel.ParcelCreator(3) as Parcelable.Creator<IntArrayHolder>
    }
}
