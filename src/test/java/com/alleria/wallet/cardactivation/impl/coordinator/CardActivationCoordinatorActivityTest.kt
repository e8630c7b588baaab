package com.alleria.wallet.cardactivation.impl.coordinator

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import testing.AppHost

/** Job 30: instant-card activation (as CardActivationNavigator starts it) opens on the barcode scanner with a manual-entry way out. */
@RunWith(RobolectricTestRunner::class)
class CardActivationCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun opensOnScanner() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardActivationCoordinatorActivity::class.java)
            .putExtra("input_key", CardActivationCoordinatorInput(CardActivationType.Instant(InstantCardFlowType.AttachToAccount())))
        val activity = AppHost.launch(CardActivationCoordinatorActivity::class.java, intent)
        val expected = listOf("Activate your card", "Enter the card number instead")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }
}
