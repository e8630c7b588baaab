package messagelog

import android.graphics.Color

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
    /** The accent of the new-messages divider: the user's own bubbles' colour unless told. */
    val accentColor: Int = messageColor,
) {
    companion object {
        /** The colours drawn with before the channel's own are known: dark on light. */
        val DEFAULT = MessagingTheme(
            messageColor = Color.DKGRAY,
            messageTextColor = Color.WHITE,
            inboundMessageColor = Color.LTGRAY,
            inboundTextColor = Color.BLACK,
            secondaryMessageColor = Color.GRAY,
            failedTextColor = Color.RED,
            actionColor = Color.DKGRAY,
            actionTextColor = Color.WHITE,
            iconColor = Color.BLACK,
            dividerColor = Color.LTGRAY,
        )
    }
}
