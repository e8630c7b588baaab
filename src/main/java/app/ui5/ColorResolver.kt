package app.ui5

import conversation.MessageDirection
import messagelog.MessageShape

/** The corner radii (px, as GradientDrawable.cornerRadii takes them) of a message bubble. */
object ColorResolver {
    /** Round corners, except on the sender's side where the bubble joins the one above or below in its group. */
    fun resolve(shape: MessageShape, direction: MessageDirection): FloatArray {
        val round = 32f
        val joined = 8f
        val joinsAbove = shape == MessageShape.GROUP_MIDDLE || shape == MessageShape.GROUP_BOTTOM
        val joinsBelow = shape == MessageShape.GROUP_TOP || shape == MessageShape.GROUP_MIDDLE
        val outbound = direction == MessageDirection.OUTBOUND
        val topStart = if (!outbound && joinsAbove) joined else round
        val topEnd = if (outbound && joinsAbove) joined else round
        val bottomEnd = if (outbound && joinsBelow) joined else round
        val bottomStart = if (!outbound && joinsBelow) joined else round
        return floatArrayOf(topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart)
    }
}
