package com.alleria.onboarding.base.impl.syvivia.coordinator

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.auth.storage.AuthLocalStorage
import app.onboarding.passcode.HandleForgotPasscodeClick
import app.onboarding.passcode.PasscodeEntryViewModel
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import java.time.Duration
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
import org.robolectric.annotation.Config
import testing.AppHost

/**
 * "Forgot passcode" on the launch lock opens the passcode reset (SyviVia), which has the reset link
 * e-mailed and shows the sheet naming the address the user signed up with, once; closing it ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SyviViaCoordinatorActivityTest {
    @Before
    fun setUp() = OnboardingHost.reset()

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Test
    fun forgotPasscodeShowsTheEmailSentSheet() {
        OnboardingHost.signUp(email = "riley.park@acme.test")
        val auth = OnboardingHost.component().authRepository.get()
        runBlocking { // the user hasn't opened home since signing up
            auth.authManager.authService.setNewPasscode(SetNewPasscodeRequest("1357")).ok("passcode")
            auth.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = true }
        }
        AppHost.launch(AlleRiaLaunchActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val lock = OnboardingHost.start(OnboardingHost.awaitStarted()!!)
        val entry = OnboardingHost.awaitScreen(lock, "PasscodeEntryFragment")
        ViewModelProvider(entry)[PasscodeEntryViewModel::class.java].dispatchAction(HandleForgotPasscodeClick)

        val reset = OnboardingHost.awaitStarted()
        assertEquals(SyviViaCoordinatorActivity::class.java.name, reset?.component?.className)
        // Built here rather than by OnboardingHost.start so the test can end it: its isActive flag outlives the test otherwise.
        val flow = Robolectric.buildActivity(SyviViaCoordinatorActivity::class.java, reset!!).setup()
        val activity = flow.get()
        try {
            var sheet: EmailVerificationSentBottomSheetDialogFragment? = null
            assertTrue("no e-mail sheet: ${activity.supportFragmentManager.fragments}", AppHost.idle(10_000) {
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<EmailVerificationSentBottomSheetDialogFragment>().firstOrNull()
                sheet?.dialog?.isShowing == true
            })
            val texts = AppHost.texts(sheet!!.dialog!!.window!!.decorView)
            assertTrue("sheet: $texts", texts.any { "riley.park@acme.test" in it })
            AppHost.idle(2000)
            assertEquals(1, activity.supportFragmentManager.fragments.count { it is EmailVerificationSentBottomSheetDialogFragment })
            // Closing the sheet ends the flow (back on the lock) instead of opening it again.
            sheet!!.dismiss()
            assertTrue(AppHost.idle(5000) { activity.isFinishing })
            assertEquals(0, activity.supportFragmentManager.fragments.count { it is EmailVerificationSentBottomSheetDialogFragment && it.isAdded })
        } finally {
            flow.pause().stop().destroy()
        }
    }
}
