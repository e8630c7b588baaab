package app.ui5

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.onboarding.flow.PersonaViewState
import app.webview2.PersonaChromeClient
import app.webview2.WebViewInterface
import com.alleria.onboarding.base.api.persona.PersonaFragment

/** Links the identity check's page finishes with; the host handles them (ProcessPersonaUrl). */
private const val PERSONA_REDIRECT_PREFIX = "https://fintech.example"

/**
 * The identity check (PersonaFragment): the verification page of [PersonaViewState.uriString] in a
 * web view, with a spinner while [PersonaViewState.isLoading]. The host [webViewInterface] gets the
 * redirect links (onProcessPersonaUrl; the web view does not load them), a failed main page
 * (onCancelWithErrorShown) and the loaded page (hideLoader); the persona host's chrome client
 * serves the page's camera and file requests.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PersonaScreen(state: PersonaViewState, webViewInterface: WebViewInterface) {
    Box(modifier = Modifier.fillMaxSize()) {
        val url = state.uriString
        if (url != null) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.mediaPlaybackRequiresUserGesture = false
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                val link = request?.url?.toString()
                                if (link != null && link.startsWith(PERSONA_REDIRECT_PREFIX)) {
                                    webViewInterface.onProcessPersonaUrl(request)
                                    return true
                                }
                                return false
                            }

                            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                                if (request != null && request.isForMainFrame) webViewInterface.onCancelWithErrorShown()
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                webViewInterface.hideLoader()
                            }
                        }
                        (webViewInterface as? PersonaFragment)?.let { webChromeClient = PersonaChromeClient(it) }
                        loadUrl(url)
                    }
                },
            )
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
