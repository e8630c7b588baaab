/*
 * Handles incoming push messages and push token refreshes. Each message first blocks on an
 * IO-dispatched auth token request and is dropped unless both tokens in the returned pair are
 * non-blank. It is then routed by the ordinal of the route that the messaging router computes from
 * the data payload. That route either creates a notification channel and lets the router display
 * the notification, ignores the message, or hands it to Braze. Refreshed tokens go to both the
 * router and Braze.
 */
package com.alleria.notifications.impl

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import auth.AuthHandler
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notificationsbase.BaseNotificationsService
import zendesk.messaging.android.push.PushNotifications as NotificationRouter

class NotificationsService : BaseNotificationsService() {
    /**
     * Must be assigned before the first message arrives, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: AuthHandler

    override fun onMessageReceived(message: RemoteMessage) {
        // runBlocking holds the callback thread until the token pair is returned, so the routing
        // below always runs with the auth state already known.
        val authTokenSnapshot =
            runBlocking(Dispatchers.IO) {
                dependencies.requestAuthToken()
            }

        val judgeAuthToken = authTokenSnapshot.first
        val judgeAnonAuthToken = authTokenSnapshot.second
        // Both the regular and the anonymous token must be non-blank. If either is empty or
        // whitespace only, the message reaches neither the router nor Braze.
        if (
            judgeAuthToken.isBlank() || (
                    judgeAnonAuthToken.isBlank()
                    )
        ) {
            // not logged in, do nothing in the message received callback
            return
        }

        // routes are matched by their ordinal
        val notificationRoute = NotificationRouter.shouldBeDisplayed(message.data)
        // Any ordinal outside 0 to 2 throws NoWhenBranchMatchedException, so a new route value
        // fails here instead of being silently skipped.
        when (notificationRoute.ordinal) {
            0 -> {
                val data = message.data
                when (NotificationRouter.shouldBeDisplayed(data).ordinal) {
                    0, 1 -> {
                        val channelName =
                            getString(R.string.bc_app_name)
                        val channel =
                            NotificationChannel("MESSAGING_NOTIFICATION_CHANNEL_ID", channelName, 4)
                        channel.enableVibration(true)
                        channel.enableLights(true)

                        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                            ?.createNotificationChannel(channel)

                        // Messaging shows the notification itself on the channel created above.
                        NotificationRouter.displayNotification(this@NotificationsService, data)
                    }
                    2 -> {
                        // no op
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // no op
            }
            2 -> {
                // let Braze handle the message
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Both push SDKs get each refreshed token, so Braze and the messaging router are never left
     * holding different tokens.
     */
    override fun onNewToken(token: String) {
        NotificationRouter.updatePushNotificationToken(token)
        Braze.getInstance(this).registeredPushToken = token
    }
}
