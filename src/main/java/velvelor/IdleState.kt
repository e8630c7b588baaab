/*
 * Holds the state before a load starts; the view model begins in it and returns to it when a back
 * press pops a page.
 */
package velvelor

import messagelog.MessagingTheme

internal data class IdleState(
    override val backStack: List<String>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorItem(backStack) {
    override fun toString(): String =
        "Idle(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
}
