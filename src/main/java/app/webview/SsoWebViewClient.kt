/*
 * Reports page loading to a Compose state and hands each navigation URL to a callback that decides
 * whether the WebView loads it.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class SsoWebViewClient(
    private val onUrlLoading: (String) -> Boolean,
    private val isLoading: MutableState<Boolean>
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        isLoading.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString()
        return if (url != null) {
            // Loading is flagged before the callback runs; a false return lets the WebView load
            // the URL itself.
            isLoading.value = true
            onUrlLoading(url)
        } else {
            false
        }
    }
}
