package app.parcel

import android.os.Parcelable

/**
 * Four counters read from a safe parcel.
 */
class Counters(val credentialCount: Int, val debounceRunner: Int, val counter: Int, val lock: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Counters> = app.model.savings.ParcelableCreator(23) as Parcelable.Creator<Counters>
    }
}
