package com.alleria.debugdrawer.api.logging

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.logging.LoggingEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** Job 51: in a debuggable build the Timber feature hands every log line to the debug drawer's listener as a LoggingEvent, which parcels intact. */
@RunWith(RobolectricTestRunner::class)
class LoggingEventTest {
    companion object {
        @org.junit.BeforeClass @JvmStatic
        fun backend() { testing.AppHost.backend() }
    }

    @Test
    fun logLineReachesDrawer() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        ctx.applicationInfo.flags = ctx.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val seen = mutableListOf<LoggingEvent>()
        Timber.uprootAll()
        AnalyticsTracker(ctx, LoggingEventListener { seen += it }).initialize()
        Timber.tag("Drawer").w("card loaded")
        Timber.uprootAll()

        val event = seen.single { it.message.contains("card loaded") }
        assertEquals(android.util.Log.WARN, event.priority)
        assertEquals("Drawer", event.tag)
        val parcel = Parcel.obtain().apply { event.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(event.copy(throwable = null), LoggingEvent.CREATOR.createFromParcel(parcel).copy(throwable = null))
    }
}
