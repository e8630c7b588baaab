package velvelor

import messagelog.MessagingTheme

/**
 * State once the page at [url] has loaded.
 */
internal data class SuccessState(
    override val backStack: List<String>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorItem(backStack) {
    override fun toString(): String =
        "Success(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
}
