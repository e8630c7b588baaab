package chat.state

/** Opens a link of a message that asks to be shown in a web view. */
fun interface WebViewUriHandler {
    fun onWebViewUriClicked(uri: String)
}
