// Stand-in for the Zendesk messaging SDK's description of where a tapped link came from (SDK not served on Maven Central).
package webview

/** Where in the chat a link was tapped; the app reads nothing from it. */
class UrlLoadRequest
