// Stand-in for an obfuscated Google measurement safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 5) reads: its fields in constructor order.
package app.analytics4

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class Transaction2(
    @JvmField val summary: String?,
    @JvmField val time: String?,
    @JvmField val accountAmount: Measurement?,
    @JvmField val createdAt: Long,
    @JvmField val endedOn: Boolean,
    @JvmField val runningStatus: String?,
    @JvmField val action: Attachment?,
    @JvmField val archivedAt: Long,
    @JvmField val icon: Attachment?,
    @JvmField val deletedAt: Long,
    @JvmField val action2: Attachment?,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction2> = DispatchParcelCreator(5) as Parcelable.Creator<Transaction2>
    }
}
