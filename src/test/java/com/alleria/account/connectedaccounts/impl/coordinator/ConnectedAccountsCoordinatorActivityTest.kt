package com.alleria.account.connectedaccounts.impl.coordinator

import android.app.Activity
import app.plaid.models.PlaidCreateConnectionObject
import com.alleria.account.AccountTestUser
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost
import testing.tapText

/** The connected accounts, opened by the app's navigator, list the user's linked bank; disconnecting it returns to the list without it. */
@RunWith(RobolectricTestRunner::class)
class ConnectedAccountsCoordinatorActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun disconnectsALinkedBank() {
        AccountTestUser.signUp()
        AccountTestUser.openWallet()
        runBlocking {
            val account = PlaidAccount("Checking", "acc-1", "depository", "checking", "6789", null, null, null, null)
            AccountTestUser.component().plaidLinkRepository.get().createConnection(PlaidCreateConnectionObject("s-1", "public-1",
                PlaidInstitution("First Bank", "ins_1"), arrayListOf(account), null, contact.ContactChannel.EMAIL))
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        with(connectedaccounts.ConnectedAccountsNavigator()) { host.navigate() }
        val intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent) as androidx.fragment.app.FragmentActivity
        val fragments = { activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } }
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) {
            AppHost.texts(activity).containsAll(listOf("Connected accounts", "Bank accounts", "First Bank"))
        })

        // The bank's Disconnect opens the confirmation, whose Disconnect removes it.
        tapText(activity, "Disconnect")
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(5_000) { "Disconnect First Bank?" in AppHost.texts(activity) })
        tapText(activity, "Disconnect")
        assertTrue("${fragments()} ${AppHost.texts(activity)}", AppHost.idle(10_000) {
            fragments() == listOf("ConnectedAccountsFragment") && "No accounts connected yet." in AppHost.texts(activity)
        })
        assertFalse(activity.isFinishing)
    }
}
