package screens

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.screens2.ClearRedirectAction
import app.compose.screens2.ProcessPinWidgetUrl
import app.compose.screens2.SetPinAction
import app.compose.screens2.SetPinViewState

/**
 * The set-PIN screen: the card issuer's PIN widget in a web view once its address is known, and a
 * progress indicator while it loads. Each page the widget opens is reported through [callback]
 * (ProcessPinWidgetUrl), so the view model sees when the PIN was set; a finished page clears the
 * loading state (ClearRedirectAction).
 */
@Composable
fun SetPinScreen(
    state: SetPinViewState,
    callback: (SetPinAction) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        val url = state.url
        if (url != null) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        @Suppress("SetJavaScriptEnabled")
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView, pageUrl: String, favicon: Bitmap?) {
                                callback(ProcessPinWidgetUrl(pageUrl))
                            }

                            override fun onPageFinished(view: WebView, pageUrl: String) {
                                callback(ClearRedirectAction)
                            }
                        }
                        loadUrl(url)
                    }
                },
            )
        }
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
