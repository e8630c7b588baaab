package velvelor

import messagelog.MessagingTheme

/**
 * A state of the conversation extension's page: the [backStack] of pages it came from, the [url]
 * shown, the sheet [size], the [messagingTheme] it is drawn in and the page [title].
 */
internal sealed class VelveLorItem(open val backStack: List<String>) {
    abstract val url: String
    abstract val size: String
    abstract val messagingTheme: MessagingTheme
    abstract val title: String

    /** The same state with another theme or title. */
    fun copy(messagingTheme: MessagingTheme = this.messagingTheme, title: String = this.title): VelveLorItem =
        when (this) {
            is IdleState -> copy(backStack, url, size, messagingTheme, title)
            is LoadingState -> copy(backStack, url, size, messagingTheme, title)
            is SuccessState -> copy(backStack, url, size, messagingTheme, title)
            is ErrorState -> copy(backStack, url, size, messagingTheme, title)
        }
}
