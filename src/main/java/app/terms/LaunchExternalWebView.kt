/*
 * Screen effect asking to open the given URL in an external web view.
 */
package app.terms

data class LaunchExternalWebView(val url: String) : ScreenEffect
