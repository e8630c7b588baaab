package app.braze.integration

import com.alleria.home.impl.HomeActivity
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/** Once the home shell applies the app's (dark) theme, Braze shows an in-app message over it at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class BrazeInAppMessageListenerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun inAppMessageShowsOverTheHomeShell() {
        BackendServer.reset()
        SignedIn.user("2145550193")
        // The home coordinator's endless loading overlay: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            val manager = BrazeInAppMessageManager.getInstance()
            manager.addInAppMessage(InAppMessageSlideup().apply { message = "Payday is here" })
            // A message the listener holds back goes back on the stack; each request tries again.
            val shown = AppHost.idle(10_000) { manager.requestDisplayInAppMessage(); "Payday is here" in AppHost.texts(home.get()) }
            assertTrue(AppHost.texts(home.get()).toString(), shown)
        } finally {
            home.pause().stop().destroy()
        }
    }
}
