// Stand-in for the Zendesk messaging SDK's PushNotifications (the SDK is not served); only the members the app calls.
package zendesk.messaging.android.push

import android.content.Context

/**
 * Messaging pushes in this build: no messaging conversation exists here, so no push is from
 * messaging and every push goes to the app's other handlers. The last push token is kept.
 */
object PushNotifications {
    @Volatile
    var pushNotificationToken: String? = null
        private set

    fun shouldBeDisplayed(messageData: Map<String, String>): PushResponsibility =
        PushResponsibility.NOT_FROM_MESSAGING

    /** Nothing to show: no push is from messaging in this build. */
    fun displayNotification(context: Context, messageData: Map<String, String>) = Unit

    fun updatePushNotificationToken(pushNotificationToken: String) {
        this.pushNotificationToken = pushNotificationToken
    }
}
