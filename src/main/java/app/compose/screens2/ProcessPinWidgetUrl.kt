/*
 * Carries a WebView navigation URL into the set-PIN action handling.
 */
package app.compose.screens2

data class ProcessPinWidgetUrl(
    val url: String
) : SetPinAction
