package com.alleria.account.core.impl.upgrade

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ViewModelBuilder
import com.alleria.account.AccountTestUser
import com.alleria.account.core.impl.R
import com.alleria.account.core.impl.main.AccountMainPresentationElement
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.onboarding.OnboardingHost
import com.alleria.onboarding.base.api.terms.TermsOutput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.tapText

/**
 * For a verified paycard user the account-type upgrade checks the KYC status, asks to accept the account terms,
 * upgrades the account and shows its features; back from them leaves the flow, and the Account tab stops offering the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
class ValteTecCoordinatorActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun upgradesPaycardUserAndBackFromTheFeaturesLeavesTheFlow() {
        AccountTestUser.signUp()
        AccountTestUser.verifyIdentity()
        AccountTestUser.openWallet(app.wallet4.CardType.PAYCARD)
        // The Account tab offers the upgrade to the paycard account.
        val tab = ViewModelBuilder(AccountTestUser.component(), SavedStateHandle(), 2) as AccountMainViewModel
        val offered = { tab.viewState.value.elements.any { it is AccountMainPresentationElement.Row && it.titleRes == R.string.account_main_upgrade } }
        tab.load(true)
        assertTrue(AppHost.idle(10_000) { offered() })

        // The flow's loader is an endless animation: frames are drawn only when asked for.
        ShadowChoreographer.setPaused(true)
        // The account tab opens the flow as a coordinator activity with no input (AccountCoordinatorFragment.navigateToValteTec).
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity") as Class<Activity>
        val activity = AppHost.launch(cls, Intent(ApplicationProvider.getApplicationContext(), cls)) as FragmentActivity
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) { "Review the account terms" in AppHost.texts(activity) })
        tapText(activity, "Continue")
        // Each term in turn, then the upgrade and its feature list.
        var term: androidx.fragment.app.Fragment? = OnboardingHost.awaitScreen(activity, "TermsFragment")
        repeat(10) {
            val shown = term ?: return@repeat
            OnboardingHost.send(shown, TermsOutput.ContinueClicked)
            AppHost.idle(8000) { OnboardingHost.screen(activity).let { it !== shown && it?.isResumed == true } }
            term = OnboardingHost.screen(activity)?.takeIf { it !== shown && it.javaClass.simpleName == "TermsFragment" }
        }
        OnboardingHost.awaitScreen(activity, "AccountFeatureListFragment")
        val texts = AppHost.texts(activity)
        assertTrue("$texts", "Pay bills anywhere with global payments" in texts)
        assertFalse("$texts", texts.any { Regex("%(\\d+\\$)?[sd]").containsMatchIn(it) })
        val account = runBlocking { AccountTestUser.component().walletAccountManager.get().getDefaultCardAccount() }
        assertEquals(app.wallet4.AccountKind.STANDARD, ((account as com.alleria.networking.api.models.Success<*>).value as com.alleria.models.api.wallet.CardAccount).walletAccountType)

        // Back leaves the flow rather than going back into the terms (whose acceptance would upgrade again).
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        assertTrue(activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(), activity.isFinishing)
        // Shown again, the tab no longer offers the upgrade.
        tab.load(false)
        assertTrue(AppHost.idle(10_000) { !offered() })
    }
}
