package app.parcel

import android.os.Parcelable

/**
 * A safe-parcel object with no fields.
 */
class EmptyPayload {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyPayload> = app.model.savings.ParcelableCreator(17) as Parcelable.Creator<EmptyPayload>
    }
}
