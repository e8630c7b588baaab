package com.alleria.deeplink.impl

import android.content.Intent
import android.net.Uri
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
import com.alleria.branch.AlleRiaLaunchActivity
import com.alleria.home.impl.HomeActivity
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * A deep link to a signed-in screen, opened without a session, goes back to the launcher
 * with a log-in message; opened with one, the home shell selects the link's tab and the tab opens
 * the linked screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDispatchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    private var home: ActivityController<HomeActivity>? = null

    /** Closes the home shell so no endless progress animation outlives the test. */
    @After
    fun close() {
        home?.pause()?.stop()?.destroy()
        AppHost.idle()
    }

    @Test
    fun privateLinkSignedOutAsksForLogin() {
        kotlinx.coroutines.runBlocking { SignedIn.component().authHandler.get().logout() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://screens/wallet/add-funds"))
        val dispatch = AppHost.launch(DeepLinkDispatchActivity::class.java, link)
        var next: Intent? = null
        assertTrue(AppHost.idle(3_000) { AppHost.nextStarted()?.also { next = it } != null })
        assertEquals(AlleRiaLaunchActivity::class.java.name, next!!.component!!.className)
        assertTrue("${next!!.extras?.keySet()?.map { it to next!!.extras!!.get(it) }}", next!!.extras!!.get("extra_dialog_content").toString().contains("Please log in to continue."))
        assertTrue(dispatch.isFinishing)
    }

    /** Opens [link] as a signed-in user: the dispatcher's home shell, then the screens it starts, until [screen]. */
    private fun openSignedIn(link: String, phone: String, screen: String): List<String> {
        BackendServer.reset()
        SignedIn.user(phone)
        AppHost.launch(DeepLinkDispatchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        var shell: Intent? = null
        assertTrue(AppHost.idle(5_000) { AppHost.nextStarted()?.also { shell = it } != null })
        assertEquals(HomeActivity::class.java.name, shell!!.component!!.className)
        // The home coordinator's endless loading overlay: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        home = Robolectric.buildActivity(HomeActivity::class.java, shell).setup()
        val opened = mutableListOf<String>()
        AppHost.idle(15_000) { AppHost.nextStarted()?.component?.className?.let { opened += it }; screen in opened }
        return opened
    }

    @Test
    fun walletSavingsLinkOpensSavings() {
        val savings = SavingsCoordinatorActivity::class.java.name
        assertTrue(savings in openSignedIn("brandapp://screens/wallet/savings", "2145550181", savings))
    }

    @Test
    fun accountNotificationSettingsLinkOpensThem() {
        val settings = VelviNexCoordinatorActivity::class.java.name
        assertTrue(settings in openSignedIn("brandapp://screens/account/notification-settings", "2145550182", settings))
    }
}
