package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Parcelable

/**
 * One notification read from a safe parcel; every field is set after construction.
 */
class NotificationData {
    var id: Int = 0
    var title: String? = null
    var largeIcon: Bitmap? = null
    var text: String? = null
    var subText: String? = null
    var infoText: String? = null
    var smallIcon: Bitmap? = null
    var contentIntent: PendingIntent? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> =
            app.parcel.ParcelCreator(25) as Parcelable.Creator<NotificationData>
    }
}
