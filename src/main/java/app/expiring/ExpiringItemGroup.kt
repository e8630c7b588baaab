package app.expiring

import android.os.Parcelable
import app.parcel5.MixedParcelCreator
import com.google.android.gms.common.Feature

/**
 * A caller identity read from a safe parcel: uid, package name, attribution tag, listener id, the
 * features it uses and the identity it acts for, if any.
 */
class ExpiringItemGroup(
    val uid: Int,
    val packageName: String?,
    val attributionTag: String?,
    val listenerId: String?,
    val features: ArrayList<Feature>?,
    val impersonator: ExpiringItemGroup?,
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpiringItemGroup> =
            MixedParcelCreator(22) as Parcelable.Creator<ExpiringItemGroup>
    }
}
