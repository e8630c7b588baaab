// Stand-in for an unidentified obfuscated Play-services safe-parcelable (fields 1: boolean, 2: String, 3: int, 4: int, 5: long, 6: nested record) that fenmeria.ParcelFactory kind 21 builds.
package records

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fenmeria.ParcelFactory

class MultiFieldRecord(
    @JvmField val enabled: Boolean,
    @JvmField val id: String?,
    @JvmField val retryCount: Int,
    @JvmField val code: Int,
    @JvmField val timestamp: Long,
    @JvmField val nested: MultiFieldRecord?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, enabled)
        // With writeNull false a null field is left out, as the writer does for null values.
        id?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.writeInt(dest, 3, retryCount)
        SafeParcelWriter.writeInt(dest, 4, code)
        SafeParcelWriter.writeLong(dest, 5, timestamp)
        nested?.let { SafeParcelWriter.writeParcelable(dest, 6, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MultiFieldRecord> = ParcelFactory(21) as Parcelable.Creator<MultiFieldRecord>
    }
}
