package app.conversation

import androidx.lifecycle.ProcessLifecycleOwner
import app.api.ConversationKitApi
import app.recent.ConversationKey
import app.recent.RecentConversations
import conversation.repository.QueueSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import zendesk.android.Zendesk

/** The conversation screen's rules: paging back through earlier messages, a send the server refuses, and leaving the conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    /** The user's default conversation opened by the screen's view model, for a user signed in to the chat as the home screen does it. */
    private fun openConversation(): Pair<ConversationViewModel, QueueSource> {
        BackendServer.reset()
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        val conversations = QueueSource(ConversationKitApi(appId = "alleria"), Zendesk.getInstance().jwt!!, "client-1")
        val viewModel = ConversationViewModel(ConversationInteractor(conversations), null)
        assertTrue("not opened", AppHost.idle(10_000) { viewModel.conversation.value != null })
        return viewModel to conversations
    }

    @Test
    fun earlierMessagesArePagedBackUntilTheServerHasNoMoreAndStayAfterANewMessage() {
        val (viewModel, _) = openConversation()
        val id = viewModel.getConversationId()
        repeat(60) { BackendServer.agentReply(id, "reply $it") }
        viewModel.refresh()
        assertTrue(AppHost.idle(10_000) { viewModel.conversation.value!!.messages.size == 50 })
        assertTrue(viewModel.conversation.value!!.hasPrevious)

        viewModel.loadOlderMessages()
        assertTrue(AppHost.idle(10_000) { viewModel.conversation.value!!.messages.size == 60 })
        assertFalse(viewModel.conversation.value!!.hasPrevious)
        assertEquals((0 until 60).map { "reply $it" }, viewModel.conversation.value!!.messages.map { it.text })

        viewModel.sendMessage("thanks")
        assertTrue(AppHost.idle(10_000) { viewModel.conversation.value!!.messages.lastOrNull()?.text == "thanks" })
        assertEquals(61, viewModel.conversation.value!!.messages.size)
    }

    @Test
    fun aSendTheServerRefusesStaysAsFailedAndTheConversationGoesOn() {
        val (viewModel, _) = openConversation()
        viewModel.sendMessage(" ")
        assertTrue(AppHost.idle(10_000) { viewModel.failedMessages.value == listOf(" ") })
        viewModel.sendMessage("hello")
        assertTrue(AppHost.idle(10_000) { viewModel.conversation.value!!.messages.lastOrNull()?.text == "hello" })
        assertEquals(listOf(" "), viewModel.failedMessages.value)
    }

    @Test
    fun leavingTheConversationMarksItReadAndLeavesTheScreen() {
        val (viewModel, conversations) = openConversation()
        val id = viewModel.getConversationId()
        BackendServer.agentReply(id, "How can we help?")
        fun unread() = runBlocking { conversations.getConversation(id) }.conversation.participants.single().unreadCount
        assertEquals(1, unread())

        viewModel.leave(ProcessLifecycleOwner.get())
        assertTrue(AppHost.idle(10_000) { viewModel.leaving.value })
        assertEquals(0, unread())
        assertEquals(ConversationKey(id), RecentConversations.entries.last())
    }
}
