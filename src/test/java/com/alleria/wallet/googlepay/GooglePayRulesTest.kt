package com.alleria.wallet.googlepay

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.google.android.gms.tapandpay.TapAndPayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.SignedIn
import walletstate.GoogleWalletAvailable
import walletstate.GoogleWalletUnavailable

/** The rules the phone-wallet flow rests on: a card once added is no longer offered, and a wallet that can't resume a token ends the flow. */
@RunWith(RobolectricTestRunner::class)
class GooglePayRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Before
    fun animationsOff() {
        // The add step's indeterminate spinner is an infinite animation: with animations off (as on a test device) Compose ends it.
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
    }

    @Test
    fun addedCardIsInTheWalletAndNoLongerEligible() {
        val card = WalletTestUser.withWallet().findActiveCard()!!
        val info = SignedIn.component().getAllDigitalWalletInformation.get()
        assertEquals(GoogleWalletUnavailable, runBlocking { info.getAllDigitalWalletInformation(card.id) }.googleWalletState)

        val flow = launch(GooglePayFlowType.AddCard(null))
        assertEquals(TapAndPayActivity.ACTION_CREATE_WALLET, walletAppAnswers(flow))
        assertEquals(TapAndPayActivity.ACTION_PUSH_TOKENIZE, walletAppAnswers(flow))
        val success = flow.getString(com.alleria.wallet.card.impl.R.string.google_pay_success_title)
        assertTrue(AppHost.texts(flow).toString(), AppHost.idle(5_000) { success in AppHost.texts(flow) })

        val after = runBlocking { info.getAllDigitalWalletInformation(card.id) }
        val state = after.googleWalletState as GoogleWalletAvailable
        assertFalse("a card in the wallet is offered again", state.isEligibleForProvisionInGoogleWallet)
        assertEquals(1, after.walletResources.size)
    }

    @Test
    fun tokenTheWalletDoesNotHoldEndsTheFlow() {
        WalletTestUser.withWallet()
        val flow = launch(GooglePayFlowType.AddCard("ref_unknown"))
        assertEquals(TapAndPayActivity.ACTION_CREATE_WALLET, walletAppAnswers(flow))
        assertEquals(TapAndPayActivity.ACTION_TOKENIZE, walletAppAnswers(flow))
        assertTrue("the flow did not end", AppHost.idle(5_000) { flow.isFinishing })
    }

    private fun launch(type: GooglePayFlowType): Activity = AppHost.launch(
        GooglePayCoordinatorActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), GooglePayCoordinatorActivity::class.java).putExtra("input_key", GooglePayCoordinatorInput(type)),
    )

    /** Runs the wallet-app screen [activity] opened for a result and hands its answer back, as the system does; returns the screen's action. */
    private fun walletAppAnswers(activity: Activity): String {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        AppHost.idle(5_000) { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }
        assertNotNull("the wallet app was not opened", started)
        val wallet = Robolectric.buildActivity(TapAndPayActivity::class.java, started!!.intent).setup().get()
        shadowOf(activity).receiveResult(started!!.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        AppHost.idle()
        return started!!.intent.action!!
    }
}
