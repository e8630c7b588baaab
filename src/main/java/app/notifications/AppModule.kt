package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Prepares the app's notifications once the user is in: the messaging channel that pushes are
 * shown on is created (creating an existing channel again changes nothing).
 */
class AppModule(private val context: Context) {
    operator fun invoke() {
        val channel = NotificationChannel(
            "MESSAGING_NOTIFICATION_CHANNEL_ID",
            context.getString(R.string.bc_app_name),
            NotificationManager.IMPORTANCE_HIGH,
        )
        channel.enableVibration(true)
        channel.enableLights(true)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.createNotificationChannel(channel)
    }
}
