package com.alleria.debugdrawer.api.logging

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import app.di.WalletWidgetComponent
import app.logging.Logger
import com.alleria.branch.BranchApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import timber.log.Timber

/** A debug build's start-up plants the logging tree, which hands every log line to the debug drawer's log as a LoggingEvent that parcels intact. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoggingEventTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { testing.AppHost.backend() }

        /** A debug build's package is debuggable (the debug build type sets android:debuggable): the flag is on the application's info before its onCreate runs. */
        fun startDebugBuild(): BranchApplication {
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
                if (stage == ApplicationStage.PRE_ON_CREATE) app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            }
            return ApplicationProvider.getApplicationContext()
        }
    }

    /** Timber's trees outlive the test's application. */
    @After
    fun uproot() { Timber.uprootAll() }

    @Test
    fun logLineReachesDrawer() {
        val app = startDebugBuild()
        Logger.warning("card loaded")

        val drawer = (app.generatedComponent() as WalletWidgetComponent).loggingEventStore.get()
        val event = drawer.events.single { it.message == "card loaded" }
        assertEquals(Log.WARN, event.priority)
        val parcel = Parcel.obtain().apply { event.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(event, LoggingEvent.CREATOR.createFromParcel(parcel))
    }
}
