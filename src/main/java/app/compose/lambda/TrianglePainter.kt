/*
 * Draws a filled triangle over the whole canvas area in the given color, with its apex at the top
 * center or the bottom center depending on pointsUp.
 */
package app.compose.lambda

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit

class TrianglePainter(
    private val color: Color,
    private val pointsUp: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val trianglePath = Path().apply {
            if (pointsUp) {
                // For an upward triangle the base runs along the bottom edge and the apex is at
                // the top center.
                moveTo(0f, size.height)
                lineTo(size.width / 2, 0f)
                lineTo(size.width, size.height)
            } else {
                // For a downward triangle the base runs along the top edge and the apex is at the
                // bottom center.
                moveTo(0f, 0f)
                lineTo(size.width / 2, size.height)
                lineTo(size.width, 0f)
            }
            close()
        }
        drawScope.drawPath(path = trianglePath, color = color)
    }
}
