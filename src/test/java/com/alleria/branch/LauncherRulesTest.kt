package com.alleria.branch

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alleria.deeplink.impl.DeepLinkDispatchActivity
import com.alleria.home.impl.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.auth.storage.AuthLocalStorage
import com.alleria.valvirix.impl.coordinator.LaunchLockCoordinatorActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import server.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.SignedIn

/** The launcher's routing (StartupActivity.runStartupFlow): a signed-in user goes home, a link goes to the deep-link dispatcher,
 * and the launch lock of a signed-in user comes before any link. */
@RunWith(RobolectricTestRunner::class)
class LauncherRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Before fun reset() = BackendServer.reset()

    private fun routed(launcher: AlleRiaLaunchActivity, finishes: Boolean? = true): Intent {
        var next: Intent? = null
        assertTrue("nothing started", AppHost.idle(8_000) { AppHost.nextStarted()?.also { next = it } != null })
        if (finishes != null) assertEquals(finishes, launcher.isFinishing)
        return next!!
    }

    @Test
    fun signedInUserWithoutLaunchLockGoesHome() {
        SignedIn.user(account = false)
        val next = routed(AppHost.launch(AlleRiaLaunchActivity::class.java))
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun linkGoesToDeepLinkDispatcher() {
        val link = Intent(ApplicationProvider.getApplicationContext(), AlleRiaLaunchActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("brandapp://screens/wallet/add-funds"))
        val next = routed(AppHost.launch(AlleRiaLaunchActivity::class.java, link))
        assertEquals(DeepLinkDispatchActivity::class.java.name, next.component!!.className)
        assertEquals("screens/wallet/add-funds", next.dataString)
    }

    @Test
    fun launchLockComesBeforeALink() {
        SignedIn.user(account = false)
        runBlocking { SignedIn.component().authRepository.get().saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = true } }
        val link = Intent(ApplicationProvider.getApplicationContext(), AlleRiaLaunchActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("brandapp://screens/wallet/add-funds"))
        val next = routed(AppHost.launch(AlleRiaLaunchActivity::class.java, link), finishes = null)
        assertEquals(LaunchLockCoordinatorActivity::class.java.name, next.component!!.className)
        AppHost.idle(1_000) { false }
        assertNull("the link was opened too", AppHost.nextStarted())
    }
}
