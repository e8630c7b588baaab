// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 7) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import android.os.Bundle
import app.parcel10.DispatchParcelCreator
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class Payload(
    @JvmField val dataMap: Bundle?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        dataMap?.let { SafeParcelWriter.writeBundle(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = DispatchParcelCreator(7) as Parcelable.Creator<Payload>
    }
}
