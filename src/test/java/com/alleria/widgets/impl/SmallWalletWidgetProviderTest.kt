package com.alleria.widgets.impl

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.xmlpull.v1.XmlPullParser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppHost
import testing.SignedIn

/**
 * The host's widget broadcasts reach the provider, which marks the widget active / inactive
 * in analytics, and an update shows the signed-in user's balance and latest transactions.
 */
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

    @Test
    fun updateShowsBalanceAndLatestTransactions() {
        BackendServer.reset()
        val userId = SignedIn.user("2145550191")
        BackendServer.deposit(userId, 12500, "Payroll")
        BackendServer.purchase(userId, "Bean Street Coffee", 450)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val provider = ComponentName(app, SmallWalletWidgetProvider::class.java)
        // The host finds the widget's size and first layout through the receiver's provider entry.
        val entry = app.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA).metaData
        assertEquals("appwidget-provider", app.resources.getXml(entry.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).run { while (next() != XmlPullParser.START_TAG) Unit; name })
        // A placed widget, then the host's update broadcast for it.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.bindAppWidgetId(7, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        assertTrue(AppHost.idle(10_000) { widgets.getViewFor(7) != null })
        assertEquals(listOf("$120.50", "Bean Street Coffee - $4.50\nPayroll $125.00"), AppHost.texts(widgets.getViewFor(7)))
    }
}
