package com.alleria.branch

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** The application builds its DI root and tracks the app coming to the foreground and going to the background. */
@RunWith(RobolectricTestRunner::class)
class BranchApplicationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun tracksForegroundSessions() {
        val app = ApplicationProvider.getApplicationContext<BranchApplication>()
        val tracker = app.appLifecycleTracker
        val controller = Robolectric.buildActivity(AlleRiaLaunchActivity::class.java).setup()
        assertEquals(1, tracker.foregroundActivityCount)
        val first = tracker.sessionIdHandler.sessionId
        assertNotNull(first)

        controller.pause().stop()
        assertEquals(0, tracker.foregroundActivityCount)
        // Coming back from the background starts a new session.
        controller.start()
        assertNotEquals(first, tracker.sessionIdHandler.sessionId)
    }
}
