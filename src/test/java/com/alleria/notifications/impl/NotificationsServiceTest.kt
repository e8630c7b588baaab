package com.alleria.notifications.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import messaging.viewmodel.MessagingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.SignedIn
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.push.PushNotifications

/** The push service, started by the host, hands a new push token on and shows a push only to a signed-in user, a chat message's push on the messaging channel. */
@RunWith(RobolectricTestRunner::class)
class NotificationsServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun newTokenForwarded() {
        val service = Robolectric.setupService(NotificationsService::class.java)
        service.onNewToken("push-token-1")
        assertEquals("push-token-1", PushNotifications.pushNotificationToken)
    }

    private fun push() = RemoteMessage.Builder("alleria@fcm").setData(
        mapOf("_ab" to "true", "t" to "Payday", "a" to "Your pay has arrived", "cid" to "c1"),
    ).build()

    private fun shown() = shadowOf(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java),
    ).allNotifications

    @Test
    fun pushShownOnlyWhileSignedIn() {
        val service = Robolectric.setupService(NotificationsService::class.java)
        kotlinx.coroutines.runBlocking { SignedIn.component().authHandler.get().logout() }
        service.onMessageReceived(push())
        AppHost.idle(2000) { shown().isNotEmpty() }
        assertTrue(shown().isEmpty())
        SignedIn.user("4155550177", account = false)
        service.onMessageReceived(push())
        assertTrue(AppHost.idle(10000) { shown().isNotEmpty() })
    }

    @Test
    fun messagingPushShownOnItsChannelAndOpensItsConversation() {
        val service = Robolectric.setupService(NotificationsService::class.java)
        SignedIn.user("4155550178", account = false)
        service.onMessageReceived(RemoteMessage.Builder("alleria@fcm").setData(
            mapOf("smoochNotification" to "true", "conversationId" to "conv-1", "name" to "Support", "text" to "Your card is on its way"),
        ).build())
        val shown = shown().single()
        assertEquals("MESSAGING_NOTIFICATION_CHANNEL_ID", shown.channelId)
        assertEquals("Your card is on its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MessagingActivity::class.java.name, open.component!!.className)
        assertEquals("conv-1", open.getStringExtra(MessagingViewModel.CONVERSATION_ID))
    }
}
