// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 4) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class LongRange(
    @JvmField val fromValue: Long,
    @JvmField val toValue: Long,
    @JvmField val count: Int,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LongRange> = DispatchParcelCreator(4) as Parcelable.Creator<LongRange>
    }
}
