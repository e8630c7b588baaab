package com.alleria.support.impl.coordinator

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.alleria.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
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
import support.ContactSupportNavigator
import testing.AppHost
import testing.SignedIn
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** "contact support" opens the support sheet; its Chat opens the chat, where blank text is not sent and the user's message reaches the server and shows. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun contactSupportChatSendsTheUsersMessage() {
        BackendServer.reset()
        val userId = SignedIn.user(account = false)
        // Signs in to the chat as the home screen does at start.
        runBlocking { SignedIn.component().createSupportHelper().submit() }
        ContactSupportNavigator().openContactSupport(Robolectric.buildActivity(Activity::class.java).setup().get(), "test")
        val support = AppHost.launch(ContactSupportCoordinatorActivity::class.java, AppHost.nextStarted()!!)
        var sheet: DialogFragment? = null
        val chat = support.getString(R.string.support_sheet_chat)
        assertTrue("no chat in the support sheet", AppHost.idle(10_000) {
            sheet = support.supportFragmentManager.fragments.filterIsInstance<ContactSupportBottomSheetFragment>().firstOrNull()
            sheet?.dialog != null && chat in AppHost.texts(sheet!!.requireDialog().window!!.decorView)
        })
        tap(sheet!!.requireDialog().window!!.decorView, chat)
        AppHost.idle(5_000) { support.isFinishing }
        val started = AppHost.nextStarted()!!
        assertEquals(MessagingActivity::class.java.name, started.component?.className)
        val messaging = AppHost.launch(MessagingActivity::class.java, started)
        val send = find<Button>(messaging.window.decorView).single()
        val field = find<EditText>(messaging.window.decorView).single()

        val text = "My card was declined at the store"
        field.setText("  $text ")
        assertTrue("the conversation did not open", AppHost.idle(10_000) { send.isEnabled })
        // Blank text is not sent: Send goes off and the chat runs on.
        field.setText("   ")
        AppHost.idle()
        assertFalse(send.isEnabled)

        field.setText("  $text ")
        send.performClick()
        assertTrue("not shown: ${AppHost.texts(messaging)}", AppHost.idle(10_000) { text in AppHost.texts(messaging) })
        assertTrue(BackendServer.chatTranscript(userId).single().endsWith("appUser $text"))
        assertFalse(send.isEnabled)
        assertFalse(messaging.isFinishing)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(v: View): List<T> = views(v).filterIsInstance<T>()

    /** Clicks the Compose node under [root] whose text is [text]. */
    private fun tap(root: View, text: String) {
        fun node(n: SemanticsNode): SemanticsNode? {
            val own = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            if (own && n.config.contains(SemanticsActions.OnClick)) return n
            return n.children.firstNotNullOfOrNull { node(it) }
        }
        val clicked = find<View>(root).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { node(it.semanticsOwner.rootSemanticsNode) }
            ?: throw AssertionError("no clickable '$text'")
        clicked.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
