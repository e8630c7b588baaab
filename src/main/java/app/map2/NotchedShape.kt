/*
 * Builds a pill-shaped outline with a small downward notch at the middle of its bottom edge. The
 * arcs go through the Android view of the Compose path and the straight edges through Compose
 * calls, and together they form one contour.
 */
package app.map2

import android.graphics.RectF
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object NotchedShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val notchRadius = with(density) { 7.dp.toPx() }
        // Set notch offset length
        val notchOffset = with(density) { 5.dp.toPx() }
        // The arc bounds are reused for both caps.
        var b: RectF? = null
        val path = Path().apply {
            val a = asAndroidPath()
            val start = notchRadius / 2
            val width = size.width
            val height = size.height

            // Left rounded end
            if (b == null) {
                b = RectF()
            }
            // Example with width 100 and height 20 px: this cap's square runs from (0,0) to
            // (20,20). The arc starts at its bottom point (10,20) and sweeps clockwise to (10,0).
            // Passing true starts a new contour there.
            b!!.set(0f, 0f, height, height)
            a.arcTo(
                b!!,
                90f,
                180f,
                true
            )
            lineTo(width - height / 2, 0f)

            // Right rounded end
            if (b == null) {
                b = RectF()
            }
            // In the same example the square runs from (80,0) to (100,20). Passing false joins the
            // arc to the top line at (90,0), and the arc ends at (90,20).
            b!!.set(width - height, 0f, width, height)
            a.arcTo(
                b!!,
                270f,
                180f,
                false
            )


            // At density 1, start is 3.5, so the notch base spans x 46.5 to 53.5. Its tip sits at
            // y 25, beyond the given height, and close() returns to (10,20).
            lineTo(width / 2 - start, height)
            lineTo(width / 2, height + notchOffset)  // Tip of the notch below the bottom edge
            lineTo(width / 2 + start, height)

            close()
        }

        return Outline.Generic(path)
    }
}
