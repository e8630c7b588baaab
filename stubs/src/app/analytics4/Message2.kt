// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 10) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import android.os.Bundle
import app.parcel10.DispatchParcelCreator

class Message2(
    @JvmField val time: Long,
    @JvmField val data: ByteArray?,
    @JvmField val title: String?,
    @JvmField val contentExtras: Bundle?,
    @JvmField val icon: Int,
    @JvmField val id: Long,
    @JvmField val group: String?,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Message2> = DispatchParcelCreator(10) as Parcelable.Creator<Message2>
    }
}
