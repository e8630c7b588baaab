package messagelog

/** The colours the message log's cells draw with (messageColor / messageTextColor: the user's own bubbles). */
data class MessagingTheme(
    val messageColor: Int,
    val messageTextColor: Int,
    val inboundMessageColor: Int,
    val inboundTextColor: Int,
    val secondaryMessageColor: Int,
    val failedTextColor: Int,
    val actionColor: Int,
    val actionTextColor: Int,
    val iconColor: Int,
    val dividerColor: Int,
)
