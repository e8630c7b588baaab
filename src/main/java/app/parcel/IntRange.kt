package app.parcel

import android.os.Parcelable

/**
 * A minimum and maximum read from a safe parcel.
 */
class IntRange(val min: Int, val max: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntRange> = app.model.savings.ParcelableCreator(12) as Parcelable.Creator<IntRange>
    }
}
