// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 6) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import android.os.Bundle
import app.parcel10.DispatchParcelCreator

class BundleHolder(
    @JvmField val data: Bundle?,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BundleHolder> = DispatchParcelCreator(6) as Parcelable.Creator<BundleHolder>
    }
}
