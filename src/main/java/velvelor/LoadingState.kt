package velvelor

import messagelog.MessagingTheme

/**
 * State while the page at [url] loads.
 */
internal data class LoadingState(
    override val backStack: List<String>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorItem(backStack) {
    override fun toString(): String =
        "Loading(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
}
