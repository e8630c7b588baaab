package app.parcel

import android.os.Parcelable

/**
 * Two option flags read from a safe parcel; they are set after construction.
 */
class Options {
    var first: Boolean = false
    var second: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = app.model.savings.ParcelableCreator(27) as Parcelable.Creator<Options>
    }
}
