package com.alleria.valvirix.impl.coordinator

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.auth.storage.AuthLocalStorage
import app.onboarding.passcode.HandleContinueClick
import app.onboarding.passcode.PasscodeEntryViewModel
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.OnboardingHost.ok
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost

/** With the launch lock on, the launcher opens the passcode lock; the right passcode opens home. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LaunchLockCoordinatorActivityTest {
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
    fun launcherLocksUntilThePasscodeIsVerified() {
        OnboardingHost.signUp()
        val auth = OnboardingHost.component().authRepository.get()
        runBlocking {
            auth.authManager.authService.setNewPasscode(SetNewPasscodeRequest("1357")).ok("passcode")
            auth.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = true }
        }

        AppHost.launch(AlleRiaLaunchActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val lock = OnboardingHost.awaitStarted()
        assertEquals(LaunchLockCoordinatorActivity::class.java.name, lock?.component?.className)

        val activity = OnboardingHost.start(lock!!)
        val entry = OnboardingHost.awaitScreen(activity, "PasscodeEntryFragment")
        ViewModelProvider(entry)[PasscodeEntryViewModel::class.java].dispatchAction(HandleContinueClick("1357"))

        assertEquals("com.alleria.home.impl.HomeActivity", OnboardingHost.awaitStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
