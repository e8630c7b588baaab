// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 8) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import android.os.Parcel

class Attachment(
    @JvmField val name: String?,
    @JvmField val payload: Payload?,
    @JvmField val mimeType: String?,
    @JvmField val size: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = DispatchParcelCreator.writeRecordToParcel(this, dest, flags)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = DispatchParcelCreator(8) as Parcelable.Creator<Attachment>
    }
}
