package com.alleria.account.updatephone.impl.coordinator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alleria.account.AccountTestUser
import com.alleria.deeplink.impl.DeepLinkDispatchActivity
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.networking.api.models.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.tapText

/**
 * The update phone / e-mail / address flows, opened by the app's navigators: a phone change is made on the
 * server once the e-mailed link is opened, a malformed e-mail gets the server's reason, an address picked from the search's
 * suggestions is made the user's on the server with one texted code.
 */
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

    private fun semantics(a: Activity, merged: Boolean = false): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        fun views(v: android.view.View) {
            if (v is ViewRootForTest) walk(if (merged) v.semanticsOwner.rootSemanticsNode else v.semanticsOwner.unmergedRootSemanticsNode)
            else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { views(v.getChildAt(it)) }
        }
        views(a.window.decorView)
        return out
    }

    @Test
    fun updatePhone() {
        val userId = AccountTestUser.signUp()
        runBlocking { AccountTestUser.component().authRepository.get().authManager.authService.setNewPasscode(SetNewPasscodeRequest("1357")) }
        val a = open { phone.UpdatePhoneNavigator().launchUpdatePhone(it, null, null, AccountTestUser.PHONE) } as FragmentActivity
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(5_000) { "Enter your passcode" in AppHost.texts(a) })

        // The screens' own actions: the passcode, the new number, the code texted to it.
        ViewModelProvider(OnboardingHost.awaitScreen(a, "PasscodeEntryFragment"))[app.onboarding.passcode.PasscodeEntryViewModel::class.java]
            .dispatchAction(app.onboarding.passcode.HandleContinueClick("1357"))
        val newPhone = "2145550199"
        OnboardingHost.send(OnboardingHost.awaitScreen(a, "PhoneNumberEntryFragment"),
            PhoneNumberEntryOutput.ContinueClicked("(214) 555-0199", newPhone, "update_phone_new"))
        ViewModelProvider(OnboardingHost.awaitScreen(a, "PhoneCodeEntryFragment"))[app.dispatch9.PhoneCodeEntryViewModel::class.java]
            .onAction(app.dispatch9.HandleContinueClick(BackendServer.lastCodeFor(newPhone)!!))

        // The security check waits for the link e-mailed to the account; opening it changes the number.
        OnboardingHost.awaitScreen(a, "SecurityCheckFragment")
        assertEquals("the old number until the link is opened", userId, BackendServer.userIdFor(AccountTestUser.PHONE))
        val token = BackendServer.lastEmailTokenFor("casey.morgan@acme.test")
        AppHost.launch(DeepLinkDispatchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://screens/phone-number/update?token=$token")))
        assertTrue(AppHost.idle(10_000) { a.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(userId, BackendServer.userIdFor(newPhone))
        assertEquals(null, BackendServer.userIdFor(AccountTestUser.PHONE))
        // The session the server gave with the new number is the app's.
        assertTrue(runBlocking { AccountTestUser.component().typeMarker.get().notificationsManager.fetchRegistrations(userId) } is Success)
    }

    @Test
    fun updateEmail() {
        AccountTestUser.signUp()
        val a = open {
            email.UpdateEmailNavigator().launchUpdateEmail(it, null,
                com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput("casey.morgan@acme.test"))
        }
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(5_000) { AppHost.texts(a).containsAll(listOf("Update your email", "Continue")) })

        // An address the server refuses: its reason shows.
        val field = semantics(a).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("casey..morgan@acme.test"))
        AppHost.idle()
        tapText(a, "Continue")
        val dialog = { (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        assertTrue(AppHost.idle(10_000) { dialog()?.let { "Enter a valid e-mail address." in AppHost.texts(it) } == true })
    }

    @Test
    fun updateEmailOpensItsScreenOnceAcrossARotation() {
        AccountTestUser.signUp()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        email.UpdateEmailNavigator().launchUpdateEmail(host, null,
            com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput("casey.morgan@acme.test"))
        val intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val flow = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
        assertTrue(AppHost.idle(5_000) { "Update your email" in AppHost.texts(flow.get()) })

        // After the rotation the e-mail screen is still the only one: back from it leaves the flow.
        flow.recreate()
        val a = flow.get()
        AppHost.idle(2_000) { a.supportFragmentManager.backStackEntryCount > 0 }
        assertTrue(AppHost.texts(a).toString(), "Update your email" in AppHost.texts(a))
        assertEquals(0, a.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun updateAddress() {
        val userId = AccountTestUser.signUp()
        val a = open { address.UpdateAddressNavigator().launchUpdateAddress(it, null) } as FragmentActivity
        // The full flow opens on the address search: the typed start of an address brings the lookup's suggestions.
        OnboardingHost.awaitScreen(a, "AddressSearchFragment")
        setText(a, { it.config.getOrNull(SemanticsActions.SetText) != null }, "1200 comm")
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(10_000) { "1200 Commerce St" in AppHost.texts(a) })
        tapText(a, "1200 Commerce St")

        // The entry form holds the whole address; its Continue is on only while the ZIP has five digits.
        OnboardingHost.awaitScreen(a, "AddressEntryFragment")
        val continueOn = { semantics(a, merged = true).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Continue" } == true && SemanticsProperties.Disabled !in n.config } }
        assertTrue(AppHost.texts(a).toString(), AppHost.idle(5_000) { continueOn() })
        setText(a, { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "75202" }, "7520")
        assertTrue(!continueOn())
        setText(a, { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "7520" }, "75202")
        assertTrue(continueOn())
        val codes = BackendServer.codesSentTo(AccountTestUser.PHONE)
        tapText(a, "Continue")

        // One code is texted for the checked address; it makes the address the user's.
        ViewModelProvider(OnboardingHost.awaitScreen(a, "PhoneCodeEntryFragment"))[app.dispatch9.PhoneCodeEntryViewModel::class.java]
            .onAction(app.dispatch9.HandleContinueClick(BackendServer.lastCodeFor(AccountTestUser.PHONE)!!))
        assertTrue(AppHost.idle(10_000) { a.isFinishing })
        assertEquals(codes + 1, BackendServer.codesSentTo(AccountTestUser.PHONE))
        assertEquals("1200 Commerce St, Dallas, TX 75202", BackendServer.addressOf(userId))
    }

    private fun setText(a: Activity, field: (SemanticsNode) -> Boolean, text: String) {
        semantics(a).first { field(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle()
    }
}
