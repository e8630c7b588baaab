package velvelor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentDialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.api.ConversationKitApi
import conversation.repository.QueueSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import zendesk.android.Zendesk
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/** The conversation extension sheet, opened from a link in an agent's reply: its page states (load, links and back, failure and retry, close) as its view model decides them. */
@RunWith(RobolectricTestRunner::class)
class VelveLorRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }

        const val PAGE1 = "https://extension.example/page1"
        const val PAGE2 = "https://extension.example/page2"
    }

    @Test
    fun linksStackPagesAndBackReturnsThroughThemThenCloses() {
        val (messaging, sheet) = openSheet()
        val view = sheet.view as ConversationExtensionView
        assertEquals(LoadingState::class, state(sheet)::class)
        assertEquals(PAGE1, shadowOf(view.webView).lastLoadedUrl)
        view.onTitleReceived("Page one")
        view.onPageLoaded()
        assertTrue(AppHost.idle(5_000) { state(sheet) is SuccessState && state(sheet).title == "Page one" })

        // A link pushes the loaded page; a link to the page shown pushes nothing.
        view.onUrlClicked(PAGE2)
        assertTrue(AppHost.idle(5_000) { state(sheet).url == PAGE2 })
        assertEquals(listOf(PAGE1), state(sheet).backStack)
        assertEquals(PAGE2, shadowOf(view.webView).lastLoadedUrl)
        view.onPageLoaded()
        view.onUrlClicked(PAGE2)
        assertTrue(AppHost.idle(5_000) { state(sheet) is LoadingState })
        assertEquals(listOf(PAGE1), state(sheet).backStack)
        assertTrue(button(view, "<").visibility == View.VISIBLE)

        // Back loads the previous page again; with no page left, back closes the sheet.
        back(sheet)
        assertTrue(AppHost.idle(5_000) { state(sheet).url == PAGE1 && state(sheet) is LoadingState })
        assertEquals(emptyList<String>(), state(sheet).backStack)
        assertEquals(PAGE1, shadowOf(view.webView).lastLoadedUrl)
        assertEquals(View.GONE, button(view, "<").visibility)
        back(sheet)
        assertTrue("not closed", AppHost.idle(5_000) { sheetOf(messaging) == null })
    }

    @Test
    fun aFailedLoadClearsTheTitleAndRetryLoadsTheSamePage() {
        val (messaging, sheet) = openSheet()
        val view = sheet.view as ConversationExtensionView
        view.onTitleReceived("Page one")
        view.onPageFailed()
        assertTrue(AppHost.idle(5_000) { state(sheet) is ErrorState })
        assertEquals("", state(sheet).title)
        assertEquals(View.VISIBLE, button(view, "Retry").visibility)

        button(view, "Retry").performClick()
        assertTrue(AppHost.idle(5_000) { state(sheet) is LoadingState })
        assertEquals(PAGE1, shadowOf(view.webView).lastLoadedUrl)
        view.onPageLoaded()
        assertTrue(AppHost.idle(5_000) { state(sheet) is SuccessState })

        button(view, "X").performClick()
        assertTrue("not closed", AppHost.idle(5_000) { sheetOf(messaging) == null })
    }

    /** Opens the user's conversation, where an agent's reply links to [PAGE1], and taps the link: the extension sheet opens on it. */
    private fun openSheet(): Pair<MessagingActivity, ConversationExtensionBottomSheetFragment> {
        BackendServer.reset()
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        val id = runBlocking {
            QueueSource(ConversationKitApi(appId = "alleria"), Zendesk.getInstance().jwt!!, Zendesk.getInstance().messaging.clientId)
                .getConversation(null).conversation.id
        }
        BackendServer.agentReply(id, "Please fill in the form at $PAGE1")
        Zendesk.getInstance().messaging.showMessaging(Robolectric.buildActivity(Activity::class.java).setup().get())
        val messaging = AppHost.launch(MessagingActivity::class.java, AppHost.nextStarted()!!)
        var reply: TextView? = null
        assertTrue("the reply is not shown", AppHost.idle(10_000) {
            reply = views(messaging.window.decorView).filterIsInstance<TextView>().firstOrNull { PAGE1 in it.text.toString() }
            reply != null
        })
        val text = reply!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(reply!!)
        assertTrue("no sheet", AppHost.idle(10_000) { sheetOf(messaging)?.view != null && state(sheetOf(messaging)!!) is LoadingState })
        return messaging to sheetOf(messaging)!!
    }

    private fun sheetOf(messaging: MessagingActivity) =
        messaging.supportFragmentManager.findFragmentByTag(ConversationExtensionBottomSheetFragment.TAG) as? ConversationExtensionBottomSheetFragment

    private fun state(sheet: ConversationExtensionBottomSheetFragment): VelveLorItem = sheet.velveLorViewModel.uiState.value

    private fun back(sheet: ConversationExtensionBottomSheetFragment) =
        (sheet.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()

    private fun button(view: View, text: String) = views(view).filterIsInstance<Button>().single { it.text == text }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
