package messaging.viewmodel

import analytics2.AnalyticsUploader
import androidx.lifecycle.SavedStateHandle
import app.api.ConversationKitApi
import client.AnalyticsSettings
import conversation.repository.QueueSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.analytics.ConversationOpenedEvent
import messaging.analytics.ConversationQueueManager
import messaging.analytics.OpenAtmLimitsAction
import messaging.settings.MessagingSettings
import messaging.theme.UserColors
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
import testing.SignedIn
import zendesk.android.Zendesk

/** The chat's rules: which screen the messaging entry point opens, and the messaging view model's states. */
@RunWith(RobolectricTestRunner::class)
class MessagingRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    private val colors = UserColors(0, 0, 0, 0)

    private fun settings(multiConvs: Boolean, preChatForm: Boolean) = MessagingSettings(true, multiConvs, preChatForm, colors, colors)

    /** The messaging screens' analytics, sent by an uploader whose server is unreachable: the events stay in [storage]. */
    private fun analytics(storage: AnalyticsStorage = AnalyticsStorage()) = ConversationQueueManager(
        AnalyticsUploader(
            AnalyticsSettings("client-1"), ConversationKitApi(appId = "alleria", baseUrl = "http://127.0.0.1:1/").analyticsService,
            storage, CoroutineScope(Dispatchers.IO), Dispatchers.IO,
        ),
        "alleria",
    )

    /** The conversations of a user signed in to the chat as the home screen does it. */
    private fun signedInConversations(): QueueSource {
        BackendServer.reset()
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        return QueueSource(ConversationKitApi(appId = "alleria"), Zendesk.getInstance().jwt!!, "client-1")
    }

    @Test
    fun withSeveralConversationsAllowedOneConversationOpensUnlessAPreChatFormComesFirst() = runBlocking {
        val conversations = signedInConversations()
        conversations.getConversation(null)
        assertEquals(CONVERSATION_SCREEN, ScreenResolver(conversations, settings(multiConvs = true, preChatForm = false)).isNotificationEligible())
        assertEquals(CONVERSATION_LIST_SCREEN, ScreenResolver(conversations, settings(multiConvs = true, preChatForm = true)).isNotificationEligible())
    }

    @Test
    fun withSeveralConversationsAllowedAUserWithoutConversationsSeesTheList() = runBlocking {
        assertTrue(ScreenResolver(signedInConversations(), settings(multiConvs = true, preChatForm = false)).isEligible())
    }

    @Test
    fun anUnreachableServerEndsInTheErrorState() {
        val conversations = QueueSource(ConversationKitApi(appId = "alleria", baseUrl = "http://127.0.0.1:1/"), "jwt", "client-1")
        val viewModel = MessagingViewModel(
            Delayer(ScreenResolver(conversations, settings(multiConvs = true, preChatForm = false))), SavedStateHandle(), analytics(),
        )
        assertTrue("state: ${viewModel.sharedState.value}", AppHost.idle(10_000) { viewModel.sharedState.value is LoadSettingsContinuation })
    }

    @Test
    fun aNotificationsConversationOpensDirectlyAndLeavingItForgetsTheNotification() {
        val stored = AnalyticsStorage()
        val analytics = analytics(stored)
        val saved = SavedStateHandle(mapOf(MessagingViewModel.CONVERSATION_ID to "conv_7", "NOTIFICATION_ID" to 7))
        // Entry-point resolution is not asked: its server does not exist.
        val conversations = QueueSource(ConversationKitApi(appId = "alleria", baseUrl = "http://127.0.0.1:1/"), "jwt", "client-1")
        val viewModel = MessagingViewModel(Delayer(ScreenResolver(conversations, settings(false, false))), saved, analytics)
        AppHost.idle()
        assertEquals(Success(isPushNotification = true, screen = CloseAction("conv_7", 7)), viewModel.sharedState.value)
        assertEquals(listOf(ConversationOpenedEvent, OpenAtmLimitsAction).map { it.name }, stored.loadEvents().map { it.name })

        viewModel.handleEvent(CardEntryViewModel)
        assertEquals(ConversationsListScreenState, viewModel.sharedState.value)
        assertEquals(-1, saved.get<Int>("NOTIFICATION_ID"))
    }
}
