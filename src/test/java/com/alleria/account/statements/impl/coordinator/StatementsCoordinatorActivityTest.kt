package com.alleria.account.statements.impl.coordinator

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

/** Job 45: the statements, opened by the app's navigator, open on the statement list with its create button. */
@RunWith(RobolectricTestRunner::class)
class StatementsCoordinatorActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            AppHost.backend()
        }
    }

    @Before
    fun setUp() = BackendServer.reset()

    @Test
    fun opensStatements() {
        val userId = AccountTestUser.signUp()
        AccountTestUser.openWallet()
        BackendServer.deposit(userId, 12_345, "Payroll")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        statements.StatementsNavigator().navigateToStatements(host, null, false, false, false)
        val intent = AppHost.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val activity = AppHost.launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val fragments = { (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName } }
        assertTrue(fragments().toString(), AppHost.idle(10_000) { "StatementsListFragment" in fragments() && "Create" in AppHost.texts(activity) })
    }
}
