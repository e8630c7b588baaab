/*
 * Returns the same WebView after detaching it from any current parent, so it can be reattached.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewRemover(
    private val webView: WebView
) : (Context) -> WebView {
    override fun invoke(context: Context) = webView.also {
        (it.parent as? ViewGroup)?.removeView(it)
    }

}
