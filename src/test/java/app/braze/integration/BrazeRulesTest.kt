package app.braze.integration

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.braze.calls.FlagsPackageManager
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.braze.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHost

/** The link rule the Braze web view rests on: web pages stay in the web view, any other link goes to the app's deep-link handling and the web view closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlagsPackageManager::class])
class BrazeRulesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHost.backend() }
    }

    @Test
    fun webPagesStayAppLinksLeaveTheWebView() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BrazeWebViewActivity::class.java)
            .putExtra(Constants.BRAZE_WEBVIEW_URL_EXTRA, "https://example.test/offer")
        val web = AppHost.launch(BrazeWebViewActivity::class.java, intent)
        val view = generateSequence(listOf(web.window.decorView)) { level -> level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        val client = shadowOf(view).webViewClient as BrazeWebViewClient2

        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.test/terms"))
        assertFalse(web.isFinishing)

        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(view, "brandapp://wallet"))
        assertTrue(web.isFinishing)
        val opened = generateSequence { AppHost.nextStarted() }.toList()
        assertEquals(opened.toString(), listOf(Uri.parse("brandapp://wallet")), opened.map { it.data })
    }
}
