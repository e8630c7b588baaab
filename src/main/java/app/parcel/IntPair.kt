package app.parcel

import android.os.Parcelable

/**
 * Two codes read from a safe parcel.
 */
class IntPair(val panelCode: Int, val counterCode: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntPair> = app.model.savings.ParcelableCreator(16) as Parcelable.Creator<IntPair>
    }
}
