package com.alleria.onboarding.base.api.entry.phonecode

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.PHONE
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import login.LoginNavigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/**
 * The phone code screen names the number the code went to; "Resend code" becomes usable after
 * its wait and asks the server for a new code, then waits again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PhoneCodeEntryFragmentTest {
    @Before
    fun setUp() = OnboardingHost.reset()

    companion object {
        /** The app reads the stand-in's URL when the Application is created, before @Before. */
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Test
    fun showsTheNumberAndResendsTheCodeAfterItsWait() {
        OnboardingHost.signUp()
        OnboardingHost.signOut()
        val activity = OnboardingHost.start(OnboardingHost.intentOf { LoginNavigator().startLogin(it, null) })
        OnboardingHost.send(OnboardingHost.awaitScreen(activity, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0177", PHONE, "login"))
        OnboardingHost.awaitScreen(activity, "PhoneCodeEntryFragment")
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).any { "(214) 555-0177" in it })

        assertFalse("resend usable at once", resendEnabled(activity))
        // The resend timer's wait (30 s) runs in real time: Compose's delay is not on the looper's clock.
        assertTrue("resend never usable", AppHost.idle(40_000) { resendEnabled(activity) })
        val first = BackendServer.lastCodeFor(PHONE)
        resend(activity).config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle(5000) { BackendServer.lastCodeFor(PHONE) != first }
        assertNotEquals(first, BackendServer.lastCodeFor(PHONE))
        assertFalse("resend usable again at once", resendEnabled(activity))
    }

    /** The "Resend code" button of the screen's Compose tree (merged semantics). */
    private fun resend(activity: FragmentActivity): SemanticsNode {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Resend code" } == true }
    }

    private fun resendEnabled(activity: FragmentActivity) = SemanticsProperties.Disabled !in resend(activity).config
}
