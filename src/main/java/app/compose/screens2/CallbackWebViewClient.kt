/*
 * Turns WebView navigation and page-load events into callback events, with the integer type
 * picking which events are sent. Under type 0 every URL the WebView is about to open is reported
 * as a ProcessPinWidgetUrl, and each finished page sends ClearRedirectAction. Type 1 sends
 * DisputeCenterRetryAction when a page finishes, and any other type passes the WebView itself to
 * the callback.
 */
package app.compose.screens2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alleria.disputes.impl.disputecenter.DisputeCenterRetryAction

// Shared by several screens; [type] selects which events are reported.
class CallbackWebViewClient(
    private val callback: (event: Any) -> Unit,
    private val type: Int
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (type) {
            0 -> {
                val url = request.url.toString()

                callback(ProcessPinWidgetUrl(url))

                // Returning true keeps the WebView from loading the URL, so a portal URL is
                // reported but never opened. The match is case-sensitive and must agree with the
                // same check in SetPinViewModel.handleRedirect.
                return url.contains("cardportal.example", false)
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (type) {
            0 -> {
                super.onPageFinished(view, url)

                callback(ClearRedirectAction)
            }
            1 -> {
                super.onPageFinished(view, url)

                callback(DisputeCenterRetryAction)
            }
            else -> {
                super.onPageFinished(view, url)

                // The non-null assertion throws on a null view before the callback runs.
                callback(view!!)
            }
        }
    }
}
