package common

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.screens2.CallbackWebViewClient
import com.alleria.disputes.impl.disputecenter.DisputeCenterAction
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState

/**
 * The dispute center page: a web view loading [viewState]'s URL, with a loader above it while the
 * view state says it is loading. The page's "finished" signal goes to [actionHandler].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun DisputeCenterContent(
    viewState: DisputeCenterViewState,
    actionHandler: (DisputeCenterAction) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        val url = viewState.url
        if (url != null) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = CallbackWebViewClient({ actionHandler(it as DisputeCenterAction) }, 1)
                        loadUrl(url)
                    }
                },
                update = { webView -> if (webView.url != url) webView.loadUrl(url) },
            )
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
