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
 * Job 47: the update phone / e-mail / address flows, opened by the app's navigators: a phone change is made on the
 * server once the e-mailed link is opened, a malformed e-mail gets the server's reason, the address flow shows its first step.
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
    fun updateAddress() {
        AccountTestUser.signUp()
        val a = open { address.UpdateAddressNavigator().launchUpdateAddress(it, null) }
        // The full flow opens on the address search: its search field.
        val fragments = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(fragments.toString(), "AddressSearchFragment" in fragments)
        assertTrue(semantics(a).any { it.config.getOrNull(SemanticsActions.SetText) != null })
    }
}
