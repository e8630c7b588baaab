// Stand-in for the Zendesk SDK's zendesk.ui.android.conversation.conversationextension.ConversationExtensionView (SDK not served on Maven Central): a header (back, title, close), the extension's web page, and a loading line or a retry message, drawn from the app's VelveLorState.
package zendesk.ui.android.conversation.conversationextension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.conversation.bridge.ActionPayload
import app.conversation.bridge.VelveLorState

/**
 * The conversation extension's content. What it shows comes from [render]; what the user and the
 * page do goes out through the on... callbacks.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class ConversationExtensionView(context: Context) : LinearLayout(context) {
    internal var onBackClicked: () -> Unit = {}
    internal var onCloseClicked: () -> Unit = {}
    internal var onRetryClicked: () -> Unit = {}
    internal var onPageLoaded: () -> Unit = {}
    internal var onPageFailed: () -> Unit = {}
    internal var onTitleReceived: (String?) -> Unit = {}
    internal var onUrlClicked: (String) -> Unit = {}

    private val header = LinearLayout(context)
    private val backButton = Button(context).apply { text = "<"; setOnClickListener { onBackClicked() } }
    private val titleView = TextView(context)
    private val closeButton = Button(context).apply { text = "X"; setOnClickListener { onCloseClicked() } }
    private val loadingView = TextView(context).apply { text = "Loading" }
    private val errorView = TextView(context).apply { text = "The page could not be loaded." }
    private val retryButton = Button(context).apply { text = "Retry"; setOnClickListener { onRetryClicked() } }

    /** The url last asked of the web page, and the content shown when it was asked. */
    private var requestedUrl: String? = null
    private var shownContent: ActionPayload? = null
    private var failed = false

    internal val webView: WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                failed = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (!failed) onPageLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    failed = true
                    onPageFailed()
                }
            }

            // Links the page opens are new pages of the extension: the view model loads them.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onUrlClicked(request.url.toString())
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                onTitleReceived(title)
            }
        }
    }

    init {
        orientation = VERTICAL
        header.addView(backButton)
        header.addView(titleView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(closeButton)
        addView(header)
        addView(loadingView)
        addView(errorView)
        addView(retryButton)
        addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Shows [state]; a page loading (or none loaded yet) is asked of the web page. */
    internal fun render(state: VelveLorState) {
        header.setBackgroundColor(state.backgroundColor)
        titleView.text = state.title
        titleView.setTextColor(state.textColor)
        backButton.visibility = if (state.showBackButton) View.VISIBLE else View.GONE
        listOf(backButton, closeButton).forEach {
            it.setTextColor(state.iconColor)
            it.setBackgroundColor(state.navigationButtonBackgroundColor)
        }
        loadingView.setTextColor(state.indicatorColor)
        errorView.setTextColor(state.textColor)
        retryButton.setTextColor(state.buttonColor)
        retryButton.setBackgroundColor(state.buttonBackgroundColor)
        if (state.userAgent.isNotEmpty()) webView.settings.userAgentString = state.userAgent
        loadingView.visibility = if (state.contentState == ActionPayload.LOADING) View.VISIBLE else View.GONE
        errorView.visibility = if (state.contentState == ActionPayload.FAILED) View.VISIBLE else View.GONE
        retryButton.visibility = errorView.visibility
        webView.visibility = if (state.contentState == ActionPayload.FAILED) View.GONE else View.VISIBLE
        // A new load starts the page; updates of a page already loading (its title, the theme) don't.
        val load = requestedUrl == null ||
            (state.contentState == ActionPayload.LOADING && (shownContent != ActionPayload.LOADING || requestedUrl != state.url))
        shownContent = state.contentState
        if (load && state.contentState != ActionPayload.FAILED) {
            requestedUrl = state.url
            webView.loadUrl(state.url)
        }
    }
}
