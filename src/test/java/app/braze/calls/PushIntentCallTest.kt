package app.braze.calls

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.braze.integration.BrazeWebViewClient2
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.alleria.notifications.impl.NotificationsService
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import testing.AppHost
import testing.SignedIn

/** Robolectric 4.18 lacks getActivityInfo(ComponentName, ComponentInfoFlags) (API 33+), which Braze uses to find the web-view activity: answer it from the manifest as the int-flags form does. */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class FlagsPackageManager : ShadowApplicationPackageManager() {
    @Implementation(minSdk = 33)
    fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}

/** A Braze push with a web-view link, tapped, opens the app's Braze web view on that link, with the app's link handling. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlagsPackageManager::class])
class PushIntentCallTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun pushOpenShowsLinkInAppsWebView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SignedIn.user("4155550166", account = false)
        // A Braze push with a web-view link reaches the app's push service, which hands it to Braze; Braze posts the notification.
        val push = mapOf("_ab" to "true", "t" to "Offer", "a" to "A new offer", "cid" to "c6", "uri" to "https://example.test/offer", "ab_use_webview" to "true")
        Robolectric.setupService(NotificationsService::class.java).onMessageReceived(RemoteMessage.Builder("braze@fcm.googleapis.com").setData(push).build())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue("no notification", AppHost.idle(5_000) { notifications.allNotifications.isNotEmpty() })
        // The tap: the notification's intent opens Braze's trampoline, which routes the push's link.
        notifications.allNotifications.single().contentIntent.send()
        AppHost.idle()
        val tap = AppHost.nextStarted()!!
        AppHost.launch(NotificationTrampolineActivity::class.java, tap)
        val opened = generateSequence { AppHost.nextStarted() }.toList()
        val intent = opened.firstOrNull { it.component?.className == BrazeWebViewActivity::class.java.name }
            ?: throw AssertionError("web view not opened: $opened")
        val web = AppHost.launch(BrazeWebViewActivity::class.java, intent)
        val view = generateSequence(listOf(web.window.decorView)) { level -> level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        assertTrue(shadowOf(view).webViewClient is BrazeWebViewClient2)
        assertEquals("https://example.test/offer", shadowOf(view).lastLoadedUrl)
    }
}
