// Stand-in for an obfuscated Google Analytics for Firebase (measurement) AppMetadata-like safe-parcelable the R8-merged app.parcel10.DispatchParcelCreator (kind 14) reads: its fields in constructor order.
package analytics

import android.os.Parcelable
import app.parcel10.DispatchParcelCreator

class Settings(
    @JvmField val subLeft: String?,
    @JvmField val subRight: String?,
    @JvmField val textLeft: String?,
    @JvmField val textRight: String?,
    @JvmField val titleLeft: Long,
    @JvmField val titleRight: Long,
    @JvmField val iconLeft: String?,
    @JvmField val expandMode: Boolean,
    @JvmField val align: Boolean,
    @JvmField val height: Long,
    @JvmField val iconRight: String?,
    @JvmField val stateRight: Long,
    @JvmField val imageLeft: Int,
    @JvmField val imageRight: Boolean,
    @JvmField val positionLeft: Boolean,
    @JvmField val space: String?,
    @JvmField val stateLeft: Boolean?,
    @JvmField val orderLeft: Long,
    @JvmField val orderRight: ArrayList<String>?,
    @JvmField val gravityLeft: String?,
    @JvmField val gravityRight: String?,
    @JvmField val opacityLeft: String?,
    @JvmField val stateRed: String?,
    @JvmField val positionRight: Boolean,
    @JvmField val radiusRight: Long,
    @JvmField val opacityRight: Int,
    @JvmField val color: String?,
    @JvmField val marginStart: Int,
    @JvmField val imageIdRight: Long,
    @JvmField val subLeft1: String?,
    @JvmField val stateBlue: String?,
    @JvmField val stateRight1: Long,
    @JvmField val priority: Int,
) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = DispatchParcelCreator(14) as Parcelable.Creator<Settings>
    }
}
