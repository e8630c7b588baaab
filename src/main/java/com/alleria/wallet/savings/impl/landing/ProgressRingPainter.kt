/*
 * Paints a progress ring onto a DrawScope: a full circle in ringColor, and on top of it a
 * round-capped arc in progressColor. The arc's sweep is read from the Animatable's current value
 * on each invocation, so each redraw shows the latest animated progress.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws the circular progress ring inside [consumer].
 * Renders a background ring and a clockwise arc starting from 12 o'clock
 * whose sweep angle is proportional to [progress].
 */
class ProgressRingPainter(
    private val ringColor: Color,
    private val ringSize: Dp,
    private val strokeWidth: Dp,
    private val progress: Animatable<Float, *>,
    private val progressColor: Color,
) : Function1<DrawScope, Unit> {

    override fun invoke(consumer: DrawScope) {
        with(consumer) {
            // Strokes are drawn centred on their path, so subtracting one stroke width keeps the
            // whole ring inside ringSize; ringSize 100 dp with stroke 10 dp gives a radius of 45
            // dp.
            val insetRadius = ((ringSize - strokeWidth) / 2f).toPx()
            val center = Offset(
                x = size.width / 2f,
                y = size.height / 2f,
            )

            drawCircle(
                color = ringColor,
                radius = insetRadius,
                center = center,
                style = Stroke(width = strokeWidth.toPx()),
            )

            // The arc starts at -90° (12 o'clock) and sweeps clockwise, so progress 0.25 gives a
            // 90° arc. Its box sits half a stroke from the top-left corner, so it shares the
            // circle's centre only when the draw area equals ringSize.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = 360f * progress.value,
                useCenter = false,
                topLeft = Offset((strokeWidth / 2f).toPx(), (strokeWidth / 2f).toPx()),
                size = Size(
                    width = (ringSize - strokeWidth).toPx(),
                    height = (ringSize - strokeWidth).toPx()
                ),
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                ),
            )
        }
    }
}
