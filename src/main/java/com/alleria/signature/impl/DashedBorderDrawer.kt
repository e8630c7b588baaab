/*
 * Provides a draw callback that paints a dashed, rounded outline just inside the area it is given.
 * Stroke width and corner radius are stored in dp and are turned into pixels on each draw.
 */
package com.alleria.signature.impl

import android.graphics.DashPathEffect
import androidx.annotation.ColorLong
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed rounded-rectangle border of [strokeWidth], inset by half the stroke so it stays inside the bounds.
 */
internal class DashedBorder(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    @ColorLong private val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(drawer: DrawScope) = drawer.run {
        drawContext.run {
            val paint = Paint().apply {
                // The value is converted with the current scope's density, so the same instance
                // draws correctly on screens of any density.
                strokeWidth = this@DashedBorder.strokeWidth.dp.toPx()
                // The Long is read as Compose's packed color value through its unsigned bits, as
                // @ColorLong implies, not as an ARGB int.
                color = Color(this@DashedBorder.color.toULong())
                style = PaintingStyle.Stroke
                // Dashes and gaps are each 10 px, starting at phase 0, and do not scale with
                // density.
                pathEffect = DashPathEffect(
                    floatArrayOf(10f, 10f), 0f,
                ).toComposePathEffect()
            }
            // With a 2 dp stroke at density 3 (6 px) on a 100×50 area, the rectangle runs from
            // (3,3) to (97,47), so the centred stroke fills 0..6 and 94..100 and is not clipped.
            return@run canvas.drawRoundRect(
                left = strokeWidth.dp.toPx() / 2,
                top = strokeWidth.dp.toPx() / 2,
                right = drawer.size.width - strokeWidth.dp.toPx() / 2,
                bottom = drawer.size.height - strokeWidth.dp.toPx() / 2,
                radiusX = cornerRadius.dp.toPx(),
                radiusY = cornerRadius.dp.toPx(),
                paint = paint,
            )
        }
    }
}
