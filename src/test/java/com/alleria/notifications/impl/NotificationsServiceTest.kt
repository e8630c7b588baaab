package com.alleria.notifications.impl

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import zendesk.messaging.android.push.PushNotifications

/** Job 5: the push service, started by the host, hands a new push token on to the messaging router. */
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
}
