package parcelwriter

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Writes the tagged ("safe parcel") layout that app.safeparcel.ParcelReader reads back; forwards to
 * SafeParcelWriter, except for writeSizedHeader, which writes a field header for a value of the
 * given byte size.
 */
object ParcelWriter {
    /** Starts an object; the id is the fixed object header id and the return value goes to finishHeader. */
    @JvmStatic
    fun beginHeader(headerId: Int, parcel: Parcel): Int = SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun finishHeader(start: Int, parcel: Parcel) = SafeParcelWriter.finishObjectHeader(parcel, start)

    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?) {
        // A null value writes no field, as the writer does when told not to write nulls.
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, false)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) {
        if (value != null) SafeParcelWriter.writeParcelable(parcel, id, value, flags, false)
    }

    /** Writes the header of field id for a value of size bytes that the caller writes next. */
    @JvmStatic
    fun writeSizedHeader(parcel: Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt((size shl 16) or id)
        }
    }
}
