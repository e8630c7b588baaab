package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Custom drawer for creating a circular arc shape.
 *
 * To make a circular arc, we draw several dots, each one a short arc starting further along the circle, so they look
 * forming a circular arc.
 *
 * @param strokeWidthDp Stroke width of the dots
 * @param arcSweep The amount of arc to be drawn
 * @param dotCount The number of dots to be drawn
 * @param dotSizeDp The angle, in degrees, left free between two dots
 * @param activeDotCount The number of dots with active color
 * @param dotColor The dot color
 * @param activeColor The color for the active dots
 */
class DotRingDrawer(
    private val strokeWidthDp: Float,
    private val arcSweep: Float,
    private val dotCount: Int,
    private val dotSizeDp: Float,
    private val activeDotCount: Int,
    private val dotColor: Color,
    private val activeColor: Color
) : (DrawScope) -> Unit {

    /**
     * With dotCount 10 and arcSweep 180, each dot owns 18 degrees; the drawn sweep is 18 minus the
     * gap minus twice the cap adjustment.
     */
    override fun invoke(drawer: DrawScope) {
        drawer.run {
            val strokeWidthPx = strokeWidthDp.dp.toPx()
            // Radius is half the smaller side, so the ring always fits inside a non-square canvas.
            val minSize = size.minDimension / 2

            // To make the dot arc look like a segment instead of having the extra bits sticking outside the line,
            // we need to draw by adding a margin start and end angles.
            val arcBordersAdjustmentAngle =
                Math.toDegrees(Math.asin((strokeWidthPx / 2 / minSize).toDouble())).toFloat()

            // dotCount of zero divides by zero here, giving an infinite angle, although repeat
            // then draws nothing.
            val anglePerDot = arcSweep / dotCount
            // If the gap and cap margins exceed anglePerDot, the sweep goes negative and the arc
            // is drawn in the opposite direction.
            val dotSweep = anglePerDot - dotSizeDp - 2 * arcBordersAdjustmentAngle
            // The arc is centered on the top of the circle.
            val arcStart = 270f - arcSweep / 2
            // Bounds are a square of the smaller side, centred on both axes.
            val width = minSize * 2
            val arcBounds = Rect(
                offset = Offset((size.width - width) / 2, (size.height - width) / 2),
                size = Size(width, width)
            )
            // Every dot is drawn in the base colour first; active dots are painted over the same
            // angles afterwards.
            repeat(times = dotCount) { index ->
                drawArc(
                    color = dotColor,
                    startAngle = dotSizeDp / 2 + (index * anglePerDot + arcStart) + arcBordersAdjustmentAngle,
                    sweepAngle = dotSweep,
                    useCenter = false,
                    topLeft = arcBounds.topLeft,
                    size = arcBounds.size,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                )
            }

            // Clamping keeps active dots from running past the ring when activeDotCount exceeds
            // dotCount; a negative count draws none.
            val activeSpots = minOf(activeDotCount, dotCount)

            // Active dots fill from the start of the arc, the left end, moving clockwise.
            repeat(times = activeSpots) { index ->
                drawArc(
                    color = activeColor,
                    startAngle = dotSizeDp / 2 + (index * anglePerDot + arcStart) + arcBordersAdjustmentAngle,
                    sweepAngle = dotSweep,
                    useCenter = false,
                    topLeft = arcBounds.topLeft,
                    size = arcBounds.size,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                )
            }
        }
    }
}
