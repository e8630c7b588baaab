package analytics2

import androidx.lifecycle.SavedStateHandle
import app.analytics3.AnalyticsTracker
import app.api.ConversationKitApi
import client.AnalyticsEvent
import client.AnalyticsSettings
import client.ClientInfo
import client.EventContextDto
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.analytics.ConversationOpenedEvent
import messaging.analytics.ConversationQueueManager
import messaging.analytics.OpenAtmLimitsAction
import messaging.viewmodel.MessagingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import session.Delayer
import storage.AnalyticsStorage
import testing.AppHost

/** The messaging SDK's frontend-events uploader: full batches of 10 go out, the flush task sends the rest, sent events leave storage. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploaderRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    /** Each test sends under a client of its own, so the server's batches are this test's alone. */
    private val clientId = UUID.randomUUID().toString()

    private fun uploader(storage: AnalyticsStorage, scope: CoroutineScope, baseUrl: String = BackendServer.url()) = AnalyticsUploader(
        AnalyticsSettings(clientId), ConversationKitApi(appId = "alleria", baseUrl = baseUrl).analyticsService, storage, scope, Dispatchers.IO,
    )

    private fun event(n: Int) = AnalyticsEvent(
        UUID.randomUUID().toString(), "event_$n", "2026-12-14T09:00:0${n % 10}Z", "{}",
        EventContextDto("alleria", "channel", "messaging", ClientInfo("15", "android", "messaging", "robolectric", "end_user", "sdk")),
        "session-1", n,
    )

    @Test
    fun eventsWaitUntilABatchOfTenIsFullThenTheSentOnesLeaveStorage() = runBlocking {
        val storage = AnalyticsStorage()
        val uploader = uploader(storage, this)
        for (n in 1..9) uploader.flush(event(n))
        assertEquals(emptyList<List<String>>(), BackendServer.frontendEvents(clientId))
        assertEquals(9, storage.loadEvents().size)

        for (n in 10..12) uploader.flush(event(n))
        assertEquals(listOf((1..10).map { "event_$it" }), BackendServer.frontendEvents(clientId))
        assertEquals((11..12).map { "event_$it" }, storage.loadEvents().map { it.name })
    }

    @Test
    fun theTrackersFlushTaskSendsThePartialBatchToo() {
        val storage = AnalyticsStorage()
        runBlocking {
            val uploader = uploader(storage, this)
            for (n in 1..3) uploader.flush(event(n))
            // Made, the tracker starts the forced flush in the uploader's scope (here runBlocking's, which waits for it).
            AnalyticsTracker(uploader)
        }
        assertEquals(listOf(listOf("event_1", "event_2", "event_3")), BackendServer.frontendEvents(clientId))
        assertEquals(emptyList<AnalyticsEvent>(), storage.loadEvents())
    }

    @Test
    fun aFailedSendKeepsTheEventsForALaterFlush() = runBlocking {
        val storage = AnalyticsStorage()
        val unreachable = uploader(storage, this, baseUrl = "http://127.0.0.1:1/")
        for (n in 1..10) unreachable.flush(event(n))
        assertEquals((1..10).map { "event_$it" }, storage.loadEvents().map { it.name })

        FlushTask(uploader(storage, this)).run()
        assertEquals(listOf((1..10).map { "event_$it" }), BackendServer.frontendEvents(clientId))
        assertEquals(emptyList<AnalyticsEvent>(), storage.loadEvents())
    }

    @Test
    fun theMessagingScreensEventsReachTheServerTenAtATime() {
        val storage = AnalyticsStorage()
        val analytics = ConversationQueueManager(uploader(storage, CoroutineScope(Dispatchers.IO)), "alleria")
        // Each screen opened on a notification's conversation tracks two events; five screens fill a batch.
        repeat(5) { n ->
            val saved = SavedStateHandle(mapOf(MessagingViewModel.CONVERSATION_ID to "conv_$n", "NOTIFICATION_ID" to n + 1))
            MessagingViewModel(Delayer(messaging.viewmodel.ScreenResolver(unusedConversations(), unusedSettings())), saved, analytics)
        }
        // Sent, the batch leaves storage.
        assertTrue(AppHost.idle(10_000) { storage.loadEvents().isEmpty() })
        val expected = (1..5).flatMap { listOf(ConversationOpenedEvent.name, OpenAtmLimitsAction.name) }
        assertEquals(listOf(expected), BackendServer.frontendEvents(clientId))
    }

    /** Entry-point resolution is not asked when a notification's conversation opens: its server does not exist. */
    private fun unusedConversations() =
        conversation.repository.QueueSource(ConversationKitApi(appId = "alleria", baseUrl = "http://127.0.0.1:1/"), "jwt", "client-1")

    private fun unusedSettings() = messaging.settings.MessagingSettings(
        true, false, false, messaging.theme.UserColors(0, 0, 0, 0), messaging.theme.UserColors(0, 0, 0, 0),
    )
}
