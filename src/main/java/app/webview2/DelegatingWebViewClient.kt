/*
 * Sends the callbacks of one WebViewClient to one of two hosts chosen by the constructor: a
 * PersonaFragment (obj 0) or a ConversationExtensionView (obj 1). The host is stored untyped in
 * wrapped and cast in each branch. For the fragment, a failed main-frame load cancels the flow,
 * and URLs with one fixed prefix are handed to it instead of loaded. For the view, errors call
 * wrapped.l.e and set wrapped.r, and any error reported before the page finishes stops
 * onPageFinished from reporting.
 */
package app.webview2

import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alleria.onboarding.base.api.persona.PersonaFragment
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

internal class DelegatingWebViewClient : WebViewClient {
    /**
     * Typed as Any so that either host fits; each `as` cast throws ClassCastException if obj and
     * the stored type ever disagree.
     */
    private val wrapped: Any
    private val obj: Int

    // 0: persona
    // 1: velvelor
    constructor(fragment: PersonaFragment) : super() {
        obj = 0
        wrapped = fragment
    }

    constructor(v: ConversationExtensionView) : super() {
        obj = 1
        wrapped = v
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (obj == 0) {
            wrapped as PersonaFragment
            // Subresource errors are ignored; only a failing main-frame load cancels.
            if (request != null && request.isForMainFrame) {
                wrapped.onCancelWithErrorShown()
            }
        }
        else {
            wrapped as ConversationExtensionView
            if (request != null && request.isForMainFrame) {
                wrapped.l.e()
                wrapped.r = true
            }
            super.onReceivedError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (obj == 0) {
            wrapped as PersonaFragment
            var loadingUrl = false
            val url = request?.url?.toString()
            // A matching URL is consumed (true) and passed to the fragment; any other URL returns
            // false, so the WebView loads it itself.
            if (url != null && url.startsWith("https://fintech.example")) {
                wrapped.onProcessPersonaUrl(request)
                loadingUrl = true
            }
            return loadingUrl
        }
        else {
            wrapped as ConversationExtensionView
            // Only main-frame navigations to URLs that URLUtil accepts are intercepted. wrapped.k
            // runs first, then the URL goes to wrapped.l.f, and returning true stops the WebView
            // from loading it.
            return if (request != null && request.isForMainFrame && URLUtil.isValidUrl(request.url?.toString())) {
                wrapped.k()
                val url = request.url
                url?.let {
                    wrapped.l.f.invoke(it.toString())
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * In this older string-based overload the fragment gets only the default handling, while the
     * view invokes l.e and sets r for every error because no main-frame check is available.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (obj == 0) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
        else {
            wrapped as ConversationExtensionView
            wrapped.l.e.invoke()
            wrapped.r = true
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (obj == 0) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        else {
            wrapped as ConversationExtensionView
            return if (url != null && URLUtil.isValidUrl(url)) {
                wrapped.k()
                url.let { wrapped.l.f.invoke(it) }
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (obj == 0) {
            super.onPageFinished(view, url)
        }
        else {
            super.onPageFinished(view, url)
            view?.let {
                // Reporting runs only at progress 100 and only if no error has set r. The title
                // goes to l.d only when it differs from the URL, so a title equal to the URL
                // string is not passed on.
                if (it.progress == 100) {
                    wrapped as ConversationExtensionView
                    if (!wrapped.r) {
                        wrapped.l.g.invoke()
                        if (it.title != it.url) {
                            wrapped.l.d.invoke(it.title)
                        }
                    }
                }
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        if (obj == 0) {
            super.onReceivedHttpError(view, request, response)
        }
        else {
            wrapped as ConversationExtensionView
            // HTTP error statuses set r as well, but only for main-frame requests.
            if (request != null && request.isForMainFrame) {
                wrapped.l.e.invoke()
                wrapped.r = true
            }
            super.onReceivedHttpError(view, request, response)
        }
    }
}
