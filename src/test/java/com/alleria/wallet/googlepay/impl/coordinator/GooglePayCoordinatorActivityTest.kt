package com.alleria.wallet.googlepay.impl.coordinator

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import testing.AppHost

/** Job 31: the phone-wallet flow for a first card order (as WalletGooglePayNavigator starts it) opens on the add-to-Google-Pay prompt. */
@RunWith(RobolectricTestRunner::class)
class GooglePayCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun opensOnPrompt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GooglePayCoordinatorActivity::class.java)
            .putExtra("input_key", GooglePayCoordinatorInput(GooglePayFlowType.InitialCardOrder))
        val activity = AppHost.launch(GooglePayCoordinatorActivity::class.java, intent)
        val expected = listOf("Add your card to Google Pay", "Add to Google Pay", "I'll do it later")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }
}
