package app.parcel

import android.os.Parcelable

/**
 * Tap and open metrics read from a safe parcel.
 */
class Metrics(val stage: Int, val lastTapMillis: Int, val openMillis: Int, val gestureActive: Boolean, val seen: Boolean) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metrics> = app.model.savings.ParcelableCreator(13) as Parcelable.Creator<Metrics>
    }
}
