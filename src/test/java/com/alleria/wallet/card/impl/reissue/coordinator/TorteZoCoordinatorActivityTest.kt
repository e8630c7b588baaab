package com.alleria.wallet.card.impl.reissue.coordinator

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alleria.wallet.WalletTestUser
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** Job 27: a card reorder (as WalletCardNavigator.navigateToTorteZo starts it) offers the replacement card with the shipping time. */
@RunWith(RobolectricTestRunner::class)
class TorteZoCoordinatorActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun reorderOffersReplacement() {
        val account = WalletTestUser.withWallet()
        val input = TorteZoCoordinatorInput(TorteZoFlowType.ReorderCard(account.billingAddress, account.cards.first().id, "0000"), false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TorteZoCoordinatorActivity::class.java).putExtra("input_key", input)
        val activity = AppHost.launch(TorteZoCoordinatorActivity::class.java, intent)
        val expected = listOf("Get a replacement card", "A new card arrives in 5 to 10 business days.", "Order a new card")
        AppHost.idle(5_000) { AppHost.texts(activity).containsAll(expected) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(expected))
    }
}
