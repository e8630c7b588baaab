package app.color

import app.ui5.withAlpha

/** Colour helpers of the message log's rows. */
object ColorUtils {
    /** [color] with its alpha scaled by [alpha] (0..1). */
    fun withAlpha(color: Int, alpha: Float): Int = color.withAlpha(alpha)
}
