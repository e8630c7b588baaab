/*
 * Decides, for a WebView shown by BrazeWebViewActivity, whether a navigation stays in the WebView
 * or goes through Braze deeplink handling. Both shouldOverrideUrlLoading overloads pass the url to
 * handleUrl and fall back to the default WebViewClient answer when it returns null. A url whose
 * scheme is in the activity's webViewSchemes, or one that throws while being handled, gets that
 * default. Otherwise Braze builds an action from the url and the activity's intent extras, runs it
 * and finishes the activity.
 */
package app.braze.integration

import android.content.Context
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alleria.notifications.impl.BrazeWebViewActivity
import com.braze.enums.Channel
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.IAction

class BrazeWebViewClient2(private val activity: BrazeWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(view.context, request.url.toString()) ?: super.shouldOverrideUrlLoading(
            view,
            request
        )
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view.context, url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    // null lets the WebView load the url itself
    fun handleUrl(context: Context, url: String): Boolean? {
        try {
            // A url with no scheme gives a null scheme, which matches only if the set contains
            // null.
            if (BrazeWebViewActivity.webViewSchemes.contains(Uri.parse(url).scheme)) {
                return null
            }

            val widestScopeBrazeDeeplinkHandler = BrazeDeeplinkHandler.getInstance()
            val createdAction: IAction? =
                widestScopeBrazeDeeplinkHandler.createUriActionFromUrlString(
                    url,
                    activity.intent.extras,
                    false,
                    Channel.UNKNOWN
                )
            // True stops the WebView from loading because the action has taken over; false leaves
            // the load to the WebView.
            if (createdAction != null) {
                createdAction.execute(context)
                // The activity is finished only after the action has run, so the web view screen
                // closes once navigation moves elsewhere.
                activity.finish()
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any exception is logged at error priority and then treated like a web scheme,
            // deferring to the default answer.
            brazelog(
                BrazeLogger.Priority.E,
                e
            ) { "Unable to handle url: $url" }
            return null
        }
    }

    companion object {
        const val defaultFlags: Int = 0
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        brazelog(
            BrazeLogger.Priority.I
        ) { "WebView render process gone" }
        // Returning true tells the system the app has handled the lost render process, so the app
        // process is not killed.
        return true
    }
}
