package com.alleria.widgets.impl

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** Job 7: the host's widget broadcasts reach the provider, which marks the widget active / inactive in analytics. */
@RunWith(RobolectricTestRunner::class)
class SmallWalletWidgetProviderTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun enableAndDisableTracked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val widget = SmallWalletWidgetProvider()
        widget.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        assertEquals(true, widget.mixpanelApi.people.properties.get("Android - Small Wallet Widget Active"))
        widget.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertEquals(false, widget.mixpanelApi.people.properties.get("Android - Small Wallet Widget Active"))
    }
}
