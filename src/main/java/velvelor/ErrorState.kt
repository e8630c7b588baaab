/*
 * Holds the state after a page load fails, keeping back stack, URL, size and theme while the view
 * model blanks the title.
 */
package velvelor

import messagelog.MessagingTheme

internal data class ErrorState(
    override val backStack: List<String>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorItem(backStack) {
    /**
     * Prints under the short name Error rather than the class name.
     */
    override fun toString(): String =
        "Error(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
}
