package app.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ConversationKitApi
import conversation.dto.MessageDto
import conversation.repository.QueueSource
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import zendesk.android.Zendesk
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The chat's message log rows: the load-more row, a day divider per day, the "New messages" divider after the user's last read. */
@RunWith(RobolectricTestRunner::class)
class MessageLogRowsRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun theOpenChatShowsTheLoadMoreRowUntilTheEarlierMessagesAreLoadedAndNewMessagesAboveTheFirstUnreadReply() {
        BackendServer.reset()
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        val id = runBlocking {
            val conversations = QueueSource(ConversationKitApi(appId = "alleria"), Zendesk.getInstance().jwt!!, Zendesk.getInstance().messaging.clientId)
            conversations.getConversation(null).conversation.id.also { conversations.sendMessage(it, "Where is my refund?") }
        }
        repeat(55) { BackendServer.agentReply(id, "reply $it") }

        Zendesk.getInstance().messaging.showMessaging(Robolectric.buildActivity(Activity::class.java).setup().get())
        val messaging = AppHost.launch(MessagingActivity::class.java, AppHost.nextStarted()!!)
        val log = views(messaging.window.decorView).filterIsInstance<RecyclerView>().single()
        fun top(): List<String> {
            log.scrollToPosition(0)
            AppHost.idle()
            return texts(log)
        }
        // The server gives the latest 50: the earlier ones are behind the load-more row; all the page is unread.
        assertTrue("rows: ${texts(log)}", AppHost.idle(10_000) { "reply 54" in texts(log) })
        val page = top()
        assertEquals(page.toString(), "Load earlier messages", page.first())
        assertTrue(page.toString(), page.indexOf("New messages") in 1 until page.indexOf("reply 5"))

        views(log).filterIsInstance<TextView>().single { it.text == "Load earlier messages" }.performClick()
        assertTrue("rows: ${top()}", AppHost.idle(10_000) { "reply 0" in top() })
        val all = top()
        assertFalse(all.toString(), "Load earlier messages" in all)
        assertEquals(1, all.count { it == "New messages" })
        assertTrue(all.toString(), all.indexOf("Where is my refund?") < all.indexOf("New messages") && all.indexOf("New messages") < all.indexOf("reply 0"))
    }

    @Test
    fun eachDayGetsADividerAndNewMessagesStandsOnlyAboveAnAgentsMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val log = MessageLog(activity, { messaging.theme.MessagingTheme(0xFF0000FF.toInt(), -1, 0xFFEEEEEE.toInt(), 0xFF000000.toInt()) }, {}, {}) {}
        activity.setContentView(log.view)
        fun at(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toEpochSecond().toDouble()
        val late = at(LocalDateTime.of(2026, 2, 10, 23, 30))
        val early = at(LocalDateTime.of(2026, 2, 11, 0, 15))
        // An hour apart but on two days; the user wrote after the last read, the agent answered after that.
        log.show(
            listOf(
                MessageDto("m1", "u1", "appUser", late, "text", text = "hi"),
                MessageDto("m2", "a1", "business", late + 60, "text", name = "Support", text = "hello"),
                MessageDto("m3", "u1", "appUser", early, "text", text = "still there?"),
                MessageDto("m4", "a1", "business", early + 60, "text", name = "Support", text = "yes"),
            ),
            lastRead = late + 60,
        )
        AppHost.idle()
        // Tall enough for every row.
        log.view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        log.view.layout(0, 0, 1000, 5000)
        val rows = texts(log.view)
        assertFalse(rows.toString(), "Load earlier messages" in rows)
        assertEquals(rows.toString(), listOf("Feb 10, 2026", "Feb 11, 2026"), rows.filter { it.endsWith(", 2026") })
        assertTrue(rows.toString(), rows.indexOf("Feb 10, 2026") < rows.indexOf("hi") && rows.indexOf("hello") < rows.indexOf("Feb 11, 2026"))
        assertEquals(1, rows.count { it == "New messages" })
        assertTrue(rows.toString(), rows.indexOf("still there?") < rows.indexOf("New messages") && rows.indexOf("New messages") < rows.indexOf("yes"))
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The texts of the log's drawn rows, top to bottom. */
    private fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
