package com.alleria.wallet.directdeposit.impl.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.signature.impl.HandleAcceptClick
import com.alleria.signature.impl.SignatureFragment
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment
import directdeposit.DirectDepositNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.SignedIn
import testing.tapText
import com.alleria.wallet.directdeposit.impl.R

/**
 * From the wallet's direct deposit entry, the account numbers, the employer, the primer and the
 * signature lead to the share screen, whose "Share form" hands the generated form to the system chooser
 * through the file provider; a chosen percent comes back to the share screen, and an amount makes a form
 * for that amount.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDepositShareFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppHost.backend() }

        /**
         * From the wallet's direct deposit entry through the account numbers, the employer, the primer and
         * the signature to the share screen, for a new user at the stand-in's first workplace.
         */
        fun toShareScreen(): DirectDepositCoordinatorActivity {
            BackendServer.reset()
            // The screens' spinners are endless animations: with animations off (as on a test device) Compose ends them.
            android.provider.Settings.Global.putFloat(
                androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
            )
            SignedIn.user()
            val c = SignedIn.component()
            val account = runBlocking { c.walletAccountManager.get().getDefaultCardAccount() }
                .let { with(SignedIn) { it.value() } } as com.alleria.models.api.wallet.CardAccount
            // The home screen stores the organization of the user's workplace when it selects it (HomeCoordinatorViewModel).
            val orgId = BackendServer.locations().first().substringBefore("/")
            runBlocking { c.organizationRepository.get().organizationLocalStorage.updateOrganizations { (it ?: OrganizationPreferences()).copy(orgId = orgId) } }

            DirectDepositNavigator().navigateToDirectDeposit(Robolectric.buildActivity(Activity::class.java).setup().get(), null, account, false)
            val flow = AppHost.launch(DirectDepositCoordinatorActivity::class.java, AppHost.nextStarted()!!)
            assertTrue("ACH copy: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Account details" in AppHost.texts(flow) })
            tapText(flow, "Account details")
            assertTrue("employer selection: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Add another employer" in AppHost.texts(flow) })
            val employer = flow.supportFragmentManager.fragments.single() as DirectDepositEmployerSelectionFragment
            assertTrue("no error on the employer screen", employer.childFragmentManager.fragments.isEmpty())
            tapText(flow, "Continue")
            assertTrue("primer: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Set up direct deposit" in AppHost.texts(flow) })
            tapText(flow, "Continue")
            assertTrue("signature: ${AppHost.texts(flow)}", AppHost.idle(10_000) { flow.supportFragmentManager.fragments.any { it is SignatureFragment } })
            // What the signature screen's Accept button sends once the pad holds a signature.
            val signature = flow.supportFragmentManager.fragments.first { it is SignatureFragment } as SignatureFragment
            signature.viewModel.handleAction(HandleAcceptClick(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)))
            assertTrue("share screen: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "Share form" in AppHost.texts(flow) })
            return flow
        }
    }

    @Test
    fun signedFormIsSharedThroughTheChooser() {
        val flow = toShareScreen()
        tapText(flow, "Share form")
        var chooser: Intent? = null
        assertTrue("no chooser", AppHost.idle(10_000) { chooser = AppHost.nextStarted(); chooser?.action == Intent.ACTION_CHOOSER })
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.data?.scheme)
        assertTrue("form file: ${send.data}", send.data.toString().endsWith("direct_deposit_form.pdf"))
    }

    @Test
    fun aPercentComesBackToTheShareScreenAndAnAmountMakesTheForm() {
        val flow = toShareScreen()
        tapText(flow, "Choose how much to deposit")
        val continueText = flow.getString(R.string.wallet_direct_deposit_share_continue)
        assertTrue("percent selection: ${AppHost.texts(flow)}", AppHost.idle(10_000) { continueText in AppHost.texts(flow) })
        tapText(flow, continueText)
        assertTrue("not back on the share screen: ${AppHost.texts(flow)}", AppHost.idle(10_000) {
            flow.supportFragmentManager.findFragmentById(android.R.id.content) is DirectDepositShareFragment && "Share form" in AppHost.texts(flow)
        })

        tapText(flow, "Choose how much to deposit")
        val amountText = flow.getString(R.string.transfer_direct_deposit_monetary_input_title)
        assertTrue("percent selection: ${AppHost.texts(flow)}", AppHost.idle(10_000) { amountText in AppHost.texts(flow) })
        tapText(flow, amountText)
        assertTrue("amount pad: ${AppHost.texts(flow)}", AppHost.idle(10_000) { "\$250" in AppHost.texts(flow) })
        tapText(flow, "\$250")
        AppHost.idle()
        tapText(flow, flow.getString(com.alleria.garrevo.impl.R.string.monetary_input_continue))
        val form = java.io.File(flow.cacheDir, "direct_deposit_form.pdf")
        assertTrue("form: ${form.takeIf { it.exists() }?.readText()}", AppHost.idle(10_000) {
            "Share form" in AppHost.texts(flow) && form.exists() && "\$250.00 per pay period" in form.readText()
        })
        // The app sends its percent (100 by default) with the amount: the form holds the amount only.
        assertTrue(form.readText(), "% of net pay" !in form.readText())
    }
}
