package app.parcel

import android.os.Parcelable

/**
 * A value with its issue time, expiry, amount and subtitle, read from a safe parcel.
 */
class TimedRecord(val issuedAt: Long, val value: String?, val expiration: String?, val amount: String?, val subtitle: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimedRecord> = app.model.savings.ParcelableCreator(26) as Parcelable.Creator<TimedRecord>
    }
}
