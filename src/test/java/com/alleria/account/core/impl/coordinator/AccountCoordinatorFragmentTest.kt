package com.alleria.account.core.impl.coordinator

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.alleria.account.AccountTestUser
import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppHost
import testing.tapText

/**
 * The home screen's account tab opens on the profile the server holds; its appearance,
 * passcode settings and legal documents rows open their screens, and back leaves the appearance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for every row of the tab's list
class AccountCoordinatorFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }
    }

    @Test
    fun accountTabOpensItsScreens() {
        BackendServer.reset()
        // Spinners are endless animations: off, as on a test device, so the looper can idle.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        AccountTestUser.signUp()
        AccountTestUser.openWallet()
        val home = AppHost.launch(HomeActivity::class.java)
        assertTrue("no account tab", AppHost.idle(20_000) { home.binding?.bottomNavigation?.menu?.findItem(BottomNavigationTab.Account.menuId) != null })
        home.selectTab(BottomNavigationTab.Account)
        val texts = { AppHost.texts(home) }
        assertTrue("account main: ${texts()}", AppHost.idle(10_000) { texts().containsAll(listOf("Casey Morgan", "casey.morgan@acme.test", "Legal documents")) })
        val tab = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as AccountCoordinatorFragment
        val screens = { tab.childFragmentManager.fragments.map { it.javaClass.simpleName } }
        val content = tab.requireView().findViewById<android.view.View>(com.alleria.navigation.api.base.R.id.fragmentContainerView)
        assertTrue("the tab's content stays behind its loader", AppHost.idle(5_000) { content?.visibility == android.view.View.VISIBLE })

        tapText(home, "Appearance")
        assertTrue("appearance: ${texts()}", AppHost.idle(5_000) { texts().containsAll(listOf("Use device setting", "Light", "Dark")) })
        tapText(home, "Back")
        assertTrue("back from appearance: ${screens()}", AppHost.idle(5_000) { tab.childFragmentManager.fragments.none { it is AppearanceFragment } })

        tapText(home, "Passcode")
        assertTrue("passcode settings: ${texts()}", AppHost.idle(5_000) { "Require passcode when the app opens" in texts() })

        tapText(home, "Legal documents")
        assertTrue("legal documents: ${texts()}", AppHost.idle(5_000) { texts().containsAll(listOf("Privacy Policy", "Terms of Service")) })
        assertTrue(screens().toString(), screens().containsAll(listOf("AccountMainFragment", "PasscodeSettingsFragment", "LegalDocumentsFragment")))
    }
}
