// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 11) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class IntList(
    @JvmField val list: ArrayList<Int>?,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntList> = DispatchParcelCreator(11) as Parcelable.Creator<IntList>
    }
}
