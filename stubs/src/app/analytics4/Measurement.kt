// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 13) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import android.os.Parcel

class Measurement(
    @JvmField val kind: Int,
    @JvmField val unit: String?,
    @JvmField val timestamp: Long,
    @JvmField val duration: Long?,
    @JvmField val segment: Float?,
    @JvmField val label: String?,
    @JvmField val note: String?,
    @JvmField val value: Double?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = DispatchParcelCreator.writeMeasurementToParcel(this, dest)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Measurement> = DispatchParcelCreator(13) as Parcelable.Creator<Measurement>
    }
}
