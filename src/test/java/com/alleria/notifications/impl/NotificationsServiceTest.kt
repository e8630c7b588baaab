package com.alleria.notifications.impl

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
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
import zendesk.messaging.android.push.PushNotifications

/** Job 5: the push service, started by the host, hands a new push token on and shows a push only to a signed-in user. */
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
}
