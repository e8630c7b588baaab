package com.alleria.wallet.googlepay.impl.coordinator

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.google.android.gms.tapandpay.TapAndPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.tapText

/** The phone-wallet flow for a first card order (as WalletGooglePayNavigator starts it): the prompt, then the card is added to the phone wallet and the success screen shows. */
@RunWith(RobolectricTestRunner::class)
class GooglePayCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun addsCardToPhoneWallet() {
        WalletTestUser.withWallet()
        // The add step's indeterminate spinner is an infinite animation: with animations off (as on a test device) Compose ends it.
        android.provider.Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), GooglePayCoordinatorActivity::class.java)
            .putExtra("input_key", GooglePayCoordinatorInput(GooglePayFlowType.InitialCardOrder))
        val activity = AppHost.launch(GooglePayCoordinatorActivity::class.java, intent)
        val expected = listOf("Add your card to Google Pay", "Add to Google Pay", "I'll do it later")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))

        // The phone has no wallet yet: the wallet app creates one, then takes the card the server provisioned for this device.
        tapText(activity, "Add to Google Pay")
        assertEquals(TapAndPayActivity.ACTION_CREATE_WALLET, walletAppAnswers(activity))
        assertEquals(TapAndPayActivity.ACTION_PUSH_TOKENIZE, walletAppAnswers(activity))
        val success = activity.getString(com.alleria.wallet.card.impl.R.string.google_pay_success_title)
        AppHost.idle(5_000) { success in AppHost.texts(activity) }
        assertTrue(AppHost.texts(activity).toString(), success in AppHost.texts(activity))
    }

    /** Runs the wallet-app screen [activity] opened for a result and hands its answer back, as the system does; returns the screen's action. */
    private fun walletAppAnswers(activity: Activity): String {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        AppHost.idle(5_000) { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }
        assertNotNull("the wallet app was not opened", started)
        val wallet = Robolectric.buildActivity(TapAndPayActivity::class.java, started!!.intent).setup().get()
        assertTrue(wallet.isFinishing)
        shadowOf(activity).receiveResult(started!!.intent, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        AppHost.idle()
        return started!!.intent.action!!
    }
}
