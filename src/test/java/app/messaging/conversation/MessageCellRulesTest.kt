package app.messaging.conversation

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.messaging.textcell.TextCellState
import app.ui5.withAlpha
import conversation.MessageDirection
import messagelog.MessageShape
import messagelog.MessagingTheme
import messagelog.ReplyEvent
import model.Author
import model.AuthorType
import model.DeliveredStatus
import model.FailedStatus
import model.Message
import model.MessageStatus
import model.MoveFundsContinuation
import model.PendingStatus
import model.ReplyInputAction
import model.SentStatus
import model.TextContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import com.alleria.R
import chat.state.UriHandler
import chat.state.WebViewUriHandler
import testing.AppHost.texts
import zendesk.ui.android.conversation.textcell.TextCellView

/** The message-log cells' rules: a text cell's colours by direction and status, who counts as the agent, and the cell of a message the chat cannot show. */
@RunWith(RobolectricTestRunner::class)
class MessageCellRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    private val inbound = 0xFF111111.toInt()
    private val secondary = 0xFF222222.toInt()
    private val outbound = 0xFF333333.toInt()
    private val inboundText = 0xFF444444.toInt()
    private val outboundText = 0xFF555555.toInt()
    private val failedText = 0xFF666666.toInt()

    /** The state the cells map for [status] in [direction], by [author], as TextCellAdapterDelegate's holder shows it. */
    private fun state(direction: MessageDirection, status: MessageStatus, author: AuthorType = AuthorType.USER): TextCellState {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val delegate = TextCellAdapterDelegate().apply { messagingTheme = MessagingTheme(outbound, outboundText, inbound, inboundText, secondary, failedText, 0, 0, 0, 0) }
        val holder = delegate.createViewHolder(FrameLayout(context))
        val event = ReplyEvent(Message(Author(listOf(author)), TextContent("hello"), status), direction, MessageShape.STANDALONE, status, null, null, null)
        return TextCellStateMapper(event, inbound, secondary, outbound, inboundText, outboundText, failedText, TextCellView(context), holder, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            .invoke(TextCellState())
    }

    @Test
    fun theUsersTextColourFollowsTheMessageStatus() {
        assertEquals(outboundText, state(MessageDirection.OUTBOUND, SentStatus).textColor)
        assertEquals(outboundText, state(MessageDirection.OUTBOUND, DeliveredStatus).textColor)
        assertEquals(outboundText.withAlpha(0.66f), state(MessageDirection.OUTBOUND, PendingStatus).textColor)
        assertEquals(failedText, state(MessageDirection.OUTBOUND, FailedStatus).textColor)
        // A message waiting to be sent again also gets the secondary bubble; every other status the user's colour.
        val waiting = state(MessageDirection.OUTBOUND, ReplyInputAction)
        assertEquals(failedText, waiting.textColor)
        assertEquals(secondary, waiting.backgroundTint)
        assertEquals(outbound, state(MessageDirection.OUTBOUND, FailedStatus).backgroundTint)
    }

    @Test
    fun theAgentsMessagesTakeTheInboundColoursAndOnlyAnAiAuthorIsMarkedAsAgent() {
        val failed = state(MessageDirection.INBOUND, FailedStatus, AuthorType.BUSINESS)
        assertEquals(inbound, failed.backgroundTint)
        assertEquals(inboundText, failed.textColor)
        assertEquals("hello", failed.mainText)
        assertFalse(failed.isAgent)
        assertTrue(state(MessageDirection.INBOUND, SentStatus, AuthorType.AI).isAgent)
    }

    @Test
    fun aMessageOfAKindTheChatCannotShowGetsTheCannotBeShownCell() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val delegate = TextCellAdapterDelegate().apply {
            messagingTheme = MessagingTheme(outbound, outboundText, inbound, inboundText, secondary, failedText, 0, 0, 0, 0)
            onFailedMessageClicked = {}
            onSendPostbackMessage = { _, _ -> }
            onCopyText = {}
            onUriClicked = UriHandler {}
            onWebViewUriClicked = WebViewUriHandler {}
        }
        val holder = delegate.createViewHolder(FrameLayout(context))
        val event = ReplyEvent(Message(Author(listOf(AuthorType.BUSINESS)), MoveFundsContinuation(), SentStatus), MessageDirection.INBOUND, MessageShape.STANDALONE, SentStatus, "Support", null, "09:30")
        delegate.bindItem(event, holder, emptyList())
        val cell = holder.contentContainer.getChildAt(0) as TextCellView
        assertEquals(listOf(context.getString(R.string.chat_message_unsupported)), texts(cell))
    }
}
