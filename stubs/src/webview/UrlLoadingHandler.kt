// Stand-in for the Zendesk messaging SDK's URL-handling delegate (SDK not served on Maven Central): only the member the app overrides.
package webview

/** Asked before the chat opens a link; returning false means the app has handled the URL itself. */
abstract class UrlLoadingHandler {
    open fun shouldOverrideUrlLoading(url: String, request: UrlLoadRequest): Boolean = true
}
