/*
 * Sends WebView console output to the Braze logger and uses a 1x1 bitmap as the video poster.
 */
package app.braze.integration

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.braze.support.BrazeLogger.brazelog

class BrazeWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        brazelog { "WebView console message: ${cm.message()}" }
        // Returning true marks the console message as handled, so the WebView does not log it
        // itself.
        return true
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // 1x1 placeholder bitmap
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
