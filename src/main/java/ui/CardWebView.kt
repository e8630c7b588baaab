package ui

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment

/**
 * A web view for [fragment]'s screen, created once and destroyed with the composition; null when
 * there is no fragment (previews) or it has no context yet. [webViewClient] / [chromeClient] are
 * installed when given; [onWebViewCreated] gets the new view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun rememberFragmentWebView(
    fragment: Fragment?,
    webViewClient: WebViewClient?,
    chromeClient: WebChromeClient?,
    onWebViewCreated: (WebView) -> Unit,
): WebView? {
    val context = fragment?.context ?: return null
    val webView = remember(fragment) {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient?.let { this.webViewClient = it }
            chromeClient?.let { this.webChromeClient = it }
            onWebViewCreated(this)
        }
    }
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    return webView
}

/**
 * The card's details (number, expiry, security code) in [webView], drawn by Marqeta's card widget
 * with the client access [token]; [errorHtml] is shown instead when the page fails to load. A
 * loading indicator covers the view while [showLoadingOverlay] or [showWebViewLoader].
 */
@Composable
fun CardWebView(
    token: String?,
    showLoadingOverlay: Boolean,
    errorHtml: String?,
    showWebViewLoader: Boolean,
    webView: WebView,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxWidth().height(200.dp)) {
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            factory = {
                webView.webViewClient = object : WebViewClient() {
                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        if (request.isForMainFrame && errorHtml != null) {
                            view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null)
                        }
                    }
                }
                (webView.parent as? android.view.ViewGroup)?.removeView(webView)
                webView
            },
            update = { view ->
                if (token != null && view.tag != token) {
                    view.tag = token
                    view.loadDataWithBaseURL(MARQETA_BASE_URL, cardDetailsHtml(token), "text/html", "UTF-8", null)
                } else if (token == null && errorHtml != null && view.tag != null) {
                    view.tag = null
                    view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null)
                }
            },
        )
        if (showLoadingOverlay || showWebViewLoader) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

private const val MARQETA_BASE_URL = "https://widgets.marqeta.com/"

/** A page that bootstraps Marqeta.js to show the card's number, expiry and CVV with [token]. */
private fun cardDetailsHtml(token: String): String = """
    <html><head><meta name="viewport" content="width=device-width, initial-scale=1">
    <script src="https://widgets.marqeta.com/marqetajs/1.1.0/marqeta.min.js"></script></head>
    <body style="margin:16px;font-family:sans-serif">
    <div id="pan"></div><div style="display:flex;gap:24px"><div id="exp"></div><div id="cvv"></div></div>
    <script>
    window.marqeta.bootstrap({
      clientAccessToken: ${org.json.JSONObject.quote(token)},
      component: { showPan: { cardPan: { domId: "pan", format: true }, cardExp: { domId: "exp", format: true }, cardCvv: { domId: "cvv" } } }
    });
    </script></body></html>
""".trimIndent()
