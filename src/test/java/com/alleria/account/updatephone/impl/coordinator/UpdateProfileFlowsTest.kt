package com.alleria.account.updatephone.impl.coordinator

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.alleria.account.AccountTestUser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/** Job 47: the update phone / e-mail / address flows, opened by the app's navigators, show their first step. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileFlowsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    private fun open(start: (Activity) -> Unit): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent: Intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        return activity
    }

    private fun semantics(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        fun views(v: android.view.View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { views(v.getChildAt(it)) }
        }
        views(a.window.decorView)
        return out
    }

    @Test
    fun updatePhone() {
        AccountTestUser.signUp()
        val a = open { phone.UpdatePhoneNavigator().launchUpdatePhone(it, null, null, AccountTestUser.PHONE) }
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(5_000) { "Enter your passcode" in AppHost.texts(a) })
    }

    @Test
    fun updateEmail() {
        AccountTestUser.signUp()
        val a = open {
            email.UpdateEmailNavigator().launchUpdateEmail(it, null,
                com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput("casey.morgan@acme.test"))
        }
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(5_000) { AppHost.texts(a).containsAll(listOf("Update your email", "Continue")) })
    }

    @Test
    fun updateAddress() {
        AccountTestUser.signUp()
        val a = open { address.UpdateAddressNavigator().launchUpdateAddress(it, null) }
        // The full flow opens on the address search: its search field.
        val fragments = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(fragments.toString(), "AddressSearchFragment" in fragments)
        assertTrue(semantics(a).any { it.config.getOrNull(SemanticsActions.SetText) != null })
    }
}
