// Stand-in for the Zendesk messaging SDK's PushNotifications (the SDK is not served); only the members the app calls.
package zendesk.messaging.android.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import messaging.viewmodel.ConversationIntentBuilder
import zendesk.android.Zendesk

/**
 * Messaging pushes: a push whose data has "smoochNotification" set to "true" is a messaging push,
 * with its conversation ("conversationId"), the author's name ("name") and the message ("text");
 * any other push goes to the app's other handlers. The last push token is kept.
 */
object PushNotifications {
    @Volatile
    var pushNotificationToken: String? = null
        private set

    fun shouldBeDisplayed(messageData: Map<String, String>): PushResponsibility =
        if (messageData["smoochNotification"] == "true") PushResponsibility.MESSAGING_SHOULD_DISPLAY
        else PushResponsibility.NOT_FROM_MESSAGING

    /** Shows the message on the app's messaging channel; a tap opens its conversation in the messaging screen. */
    fun displayNotification(context: Context, messageData: Map<String, String>) {
        val conversationId = messageData["conversationId"]
        val open = ConversationIntentBuilder(context, Zendesk.getInstance().messaging.channelConfig, conversationId).intent
        val notification = Notification.Builder(context, "MESSAGING_NOTIFICATION_CHANNEL_ID")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(messageData["name"])
            .setContentText(messageData["text"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(conversationId.hashCode(), notification)
    }

    fun updatePushNotificationToken(pushNotificationToken: String) {
        this.pushNotificationToken = pushNotificationToken
    }
}
