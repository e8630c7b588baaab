package app.notification

import android.os.Parcelable

/**
 * Notifications read from a safe parcel with a count kept apart from them; both are set after
 * construction.
 */
class ItemsWithCount {
    var items: Array<NotificationData>? = null
    var count: Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsWithCount> =
            app.parcel.ParcelCreator(24) as Parcelable.Creator<ItemsWithCount>
    }
}
