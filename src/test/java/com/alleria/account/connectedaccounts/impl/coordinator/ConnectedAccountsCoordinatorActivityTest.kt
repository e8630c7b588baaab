package com.alleria.account.connectedaccounts.impl.coordinator

import android.app.Activity
import com.alleria.account.AccountTestUser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.AppHost

/** Job 46: the connected accounts, opened by the app's navigator, list the user's linked accounts (none yet). */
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
    fun listsConnectedAccounts() {
        AccountTestUser.signUp()
        AccountTestUser.openWallet()

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        with(connectedaccounts.ConnectedAccountsNavigator()) { host.navigate() }
        val intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        assertTrue(AppHost.texts(activity).toString(), AppHost.idle(10_000) {
            AppHost.texts(activity).containsAll(listOf("Connected accounts", "Bank accounts", "No accounts connected yet."))
        })
    }
}
