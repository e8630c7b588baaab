package app.parcel

import android.os.Parcelable

/**
 * An external id with its certification time, read from a safe parcel.
 */
class Label(val externalId: String?, val certificationTimestamp: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = app.model.savings.ParcelableCreator(21) as Parcelable.Creator<Label>
    }
}
