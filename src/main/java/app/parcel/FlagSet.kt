package app.parcel

import android.os.Parcelable

/**
 * Four flags read from a safe parcel.
 */
class FlagSet(val first: Boolean, val second: Boolean, val third: Boolean, val fourth: Boolean) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagSet> = app.model.savings.ParcelableCreator(11) as Parcelable.Creator<FlagSet>
    }
}
