// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 12) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class MessageList(
    @JvmField val messages: ArrayList<Message2>?,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MessageList> = DispatchParcelCreator(12) as Parcelable.Creator<MessageList>
    }
}
