package com.alleria.account.core.impl.upgrade

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alleria.account.AccountTestUser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/** Job 49: for a verified paycard user the account-type upgrade checks the KYC status and asks to accept the account terms. */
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
    fun opensUpgradeForPaycardUser() {
        AccountTestUser.signUp()
        AccountTestUser.verifyIdentity()
        AccountTestUser.openWallet(app.wallet4.CardType.PAYCARD)

        // The account tab opens the flow as a coordinator activity with no input (AccountCoordinatorFragment.navigateToValteTec).
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity") as Class<Activity>
        val activity = AppHost.launch(cls, Intent(ApplicationProvider.getApplicationContext(), cls))
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) { "Review the account terms" in AppHost.texts(activity) })
    }
}
