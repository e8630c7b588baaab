package app.logging

import android.util.Log
import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import com.alleria.branch.BranchApplication
import com.alleria.debugdrawer.api.logging.LoggingEventTest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The start-up logging's rules: long lines go to logcat in parts while the drawer keeps them whole; a build that is not debuggable sends only warnings and errors to Crashlytics. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoggingRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { testing.AppHost.backend() }
    }

    @After
    fun uproot() { Timber.uprootAll() }

    @Test
    fun longLineGoesToLogcatInPartsAndToDrawerWhole() {
        val app = LoggingEventTest.startDebugBuild()
        val message = "a".repeat(4500) + "\n" + "b".repeat(10)
        Timber.tag("Drawer").i(message)

        val parts = ShadowLog.getLogsForTag("Drawer").map { it.msg }
        assertEquals(listOf("a".repeat(4000), "a".repeat(500), "b".repeat(10)), parts)
        val drawer = (app.generatedComponent() as WalletWidgetComponent).loggingEventStore.get()
        assertEquals(message, drawer.events.single { it.tag == "Drawer" }.message)
    }

    @Test
    fun releaseBuildForwardsWarningsAndErrorsToCrashlytics() {
        val app = ApplicationProvider.getApplicationContext<BranchApplication>()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val failure = IllegalStateException("load failed")
        Timber.d("debug line")
        Timber.w("warning line")
        Timber.e(failure, "error line")

        assertTrue(crashlytics.logLines.contains("warning line"))
        assertFalse(crashlytics.logLines.contains("debug line"))
        // An error with a throwable is recorded as the exception, without its message.
        assertTrue(crashlytics.recordedExceptions.contains(failure))
        assertFalse(crashlytics.logLines.any { it.startsWith("error line") })
        assertTrue((app.generatedComponent() as WalletWidgetComponent).loggingEventStore.get().events.isEmpty())
    }
}
