package chat.state

/** Opens a link tapped in a message. */
fun interface UriHandler {
    fun onUriClicked(uri: String)
}
