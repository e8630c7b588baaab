package conversations

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.api.ConversationKitApi
import conversation.dto.AppUserRequestDto
import conversation.dto.ClientDto
import conversation.dto.LoadEditProfileStateContinuation
import conversation.repository.QueueSource
import conversationslist.ConversationsListState
import elveren.ElveRenState
import elveren.ElveRenView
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
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The chat's conversations list: shown when the channel allows several conversations, each a row that opens its conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationsListRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun withSeveralConversationsAllowedTheChatListsTheUsersConversationsAndATapOpensThatOne() {
        BackendServer.reset()
        val userId = SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        BackendServer.chatSettings("alleria", true, true, false)
        val jwt = Zendesk.getInstance().jwt!!
        val clientId = Zendesk.getInstance().messaging.clientId
        val api = ConversationKitApi(appId = "alleria")
        val conversations = QueueSource(api, jwt, clientId)
        val second = runBlocking {
            val first = conversations.getConversation(null).conversation.id
            conversations.sendMessage(first, "Where is my refund?")
            val appUserId = api.loginAppUser(jwt, AppUserRequestDto(client = ClientDto(id = clientId))).appUser.id
            val second = api.conversationApi.createConversation(
                "Bearer $jwt", "alleria", appUserId, LoadEditProfileStateContinuation(client = ClientDto(id = clientId)),
            ).conversation.id
            conversations.sendMessage(second, "My card was declined")
            second
        }

        Zendesk.getInstance().messaging.showMessaging(ApplicationProvider.getApplicationContext())
        val messaging = AppHost.launch(MessagingActivity::class.java, AppHost.nextStarted()!!)
        fun rows() = find<ElveRenView>(messaging.window.decorView)
        assertTrue("rows: ${AppHost.texts(messaging)}", AppHost.idle(10_000) { rows().size == 2 })
        val texts = AppHost.texts(messaging)
        assertTrue(texts.toString(), "Where is my refund?" in texts && "My card was declined" in texts)

        rows().single { "My card was declined" in AppHost.texts(it) }.performClick()
        val send = find<Button>(messaging.window.decorView).single()
        find<EditText>(messaging.window.decorView).single().setText("Thanks")
        assertTrue("the conversation did not open", AppHost.idle(10_000) { send.isEnabled })
        assertEquals(0, rows().size)
        assertFalse("Where is my refund?" in AppHost.texts(messaging))
        send.performClick()
        assertTrue(AppHost.idle(10_000) { "$second: appUser Thanks" in BackendServer.chatTranscript(userId) })
    }

    @Test
    fun aRowShowsItsParticipantsAboveTheLastMessage() {
        val row = ElveRenView(ApplicationProvider.getApplicationContext())
        row.bind(ElveRenState("Ada Lovelace", "", "Where are you?", null, null, "4:48 PM", 0, {}, "", 0, 0, 0, 0, 0))
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).containsAll(listOf("Ada Lovelace", "Where are you?")))
    }

    @Test
    fun aListThatCannotBeLoadedEndsInTheFailedState() {
        val unreachable = QueueSource(ConversationKitApi(appId = "alleria", baseUrl = "http://127.0.0.1:1/"), "jwt", "client-1")
        val viewModel = ConversationsViewModel(unreachable)
        assertTrue("state: ${viewModel.state.value}", AppHost.idle(10_000) { viewModel.state.value.listState == ConversationsListState.FAILED_ENTRY_POINT })
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(v: View): List<T> = views(v).filterIsInstance<T>()
}
