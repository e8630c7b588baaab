// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 9) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class Tag(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val priority: Int,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = DispatchParcelCreator(9) as Parcelable.Creator<Tag>
    }
}
