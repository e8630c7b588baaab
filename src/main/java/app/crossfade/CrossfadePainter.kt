/*
 * Paints a crossfade between two optional painters, timed by a monotonic clock that starts on the
 * first unfinished draw. Each onDraw turns elapsed milliseconds over duration into a progress
 * value and draws both children with alphas derived from it. While the fade runs, it increments
 * frameCounter every frame. Once progress reaches 1, only the end painter is drawn and the start
 * painter is released. Every child is scaled by contentScale to the canvas and centered by a
 * temporary inset on the renderer, using the alpha and colorFilter stored by applyAlpha and
 * applyColorFilter.
 */
package app.crossfade

import app.colors.ColorFilterSpec
import app.coordinator.IntStateHolder
import app.geometry.SizeOps
import app.graphics.LayoutDrawScope
import app.layout.ScaleMode
import app.layout.StateHolderFactory
import app.painter.BasePainter
import app.render.Renderer
import app.statements.ui.FloatMath
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeSource

internal class CrossfadePainter(
    startPainter: BasePainter?,
    private val endPainter: BasePainter?,
    private val contentScale: ScaleMode,
    private val duration: Duration,
    private val reverse: Boolean,
) : BasePainter() {
    /**
     * Kept mutable so onDraw can drop it to null when the fade completes.
     */
    private var startPainter = startPainter

    /**
     * Left null until the first unfinished draw, so timing starts when the fade is first drawn,
     * not when the painter is built.
     */
    private var startMark: TimeSource.Monotonic.ValueTimeMark? = null

    private var finished = false

    /**
     * Overall opacity set through applyAlpha; both children's alphas are scaled by it.
     */
    private var alpha = 1.0f

    private var colorFilter: ColorFilterSpec? = null

    private val clock = TimeSource.Monotonic

    private val frameCounter = IntStateHolder(0)

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilterSpec): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Sizes are two floats packed in a Long: width in the high 32 bits, height in the low 32. A
     * null painter counts as 0L, which unpacks to 0.0 by 0.0, so it never exceeds a non-negative
     * size from the other painter.
     */
    override fun intrinsicSize(): Long {
        // The intrinsic size is the maximum of the two painter sizes.
        val startIntrinsicSize = startPainter?.intrinsicSize() ?: 0L
        val endIntrinsicSize = endPainter?.intrinsicSize() ?: 0L

        // First, check if either or both are unspecified.
        if (startIntrinsicSize == 9205357640488583168L || endIntrinsicSize == 9205357640488583168L) {
            return 9205357640488583168L
        }

        // If both are specified, calculate the new size.
        val packedWidth = max(
            java.lang.Float.intBitsToFloat((startIntrinsicSize shr 32).toInt()),
            java.lang.Float.intBitsToFloat((endIntrinsicSize shr 32).toInt())
        )
        val packedHeight = max(
            java.lang.Float.intBitsToFloat((startIntrinsicSize and 0xFFFFFFFFL).toInt()),
            java.lang.Float.intBitsToFloat((endIntrinsicSize and 0xFFFFFFFFL).toInt())
        )
        // The height bits are masked because toLong sign-extends a negative int bit pattern, which
        // would otherwise overwrite the width half.
        return (java.lang.Float.floatToRawIntBits(packedWidth).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(packedHeight).toLong() and 0xFFFFFFFFL)
    }

    override fun onDraw(drawContext: LayoutDrawScope) {
        // After the fade, timing is skipped and only the end painter is drawn, at the full stored
        // alpha.
        if (finished) {
            drawPainter(drawContext, endPainter, alpha)
            return
        }

        val startTime = startMark ?: clock.markNow().also { startMark = it }
        // Example: duration 300 ms and 150 ms elapsed give progress 0.5; with alpha 1 the ramp is
        // 0.5, and the other alpha is 0.5 when reverse is set, else 1.
        val progress = startTime.elapsedNow().inWholeMilliseconds.toFloat() / duration.inWholeMilliseconds
        var startAlpha = FloatMath.clamp(progress, 0.0f, 1.0f) * alpha
        var endAlpha = when {
            reverse -> alpha - startAlpha
            else -> alpha
        }

        // Set before drawing, so the last frame still draws both painters and later frames take
        // the early branch.
        finished = progress >= 1.0f
        // The start painter gets the constant or, in reverse mode, the falling alpha; the end
        // painter gets the rising ramp.
        drawPainter(drawContext, startPainter, endAlpha)
        drawPainter(drawContext, endPainter, startAlpha)

        if (finished) {
            startPainter = null
        } else {
            frameCounter.setValue(frameCounter.getValue() + 1)
        }
    }

    private fun drawPainter(drawContext: LayoutDrawScope, painter: BasePainter?, alpha: Float) {
        // A null or fully transparent child is skipped with no inset work.
        if (painter == null || alpha <= 0.0f) {
            return
        }

        with(drawContext.canvasScope) {
            val availableCanvasSize = size()

            // 9205357640488583168L marks an unspecified size.
            val painterIntrinsicSize = painter.intrinsicSize()
            // The canvas size is used directly when either size is unspecified or empty; otherwise
            // the intrinsic size is scaled by the factor from contentScale.
            val painterSize = if (
                painterIntrinsicSize == 9205357640488583168L || SizeOps.isEmpty(painterIntrinsicSize) ||
                availableCanvasSize == 9205357640488583168L || SizeOps.isEmpty(availableCanvasSize)
            ) {
                availableCanvasSize
            } else {
                StateHolderFactory.scaleSize(painterIntrinsicSize, contentScale.computeScale(painterIntrinsicSize, availableCanvasSize))
            }

            if (availableCanvasSize == 9205357640488583168L || SizeOps.isEmpty(availableCanvasSize)) {
                // Don't inset if the canvas size is unspecified or empty.
                painter.draw(drawContext, painterSize, alpha, colorFilter)
                return
            }

            // Half of the leftover space goes on each side. Example: a 200 by 100 canvas and a 100
            // by 100 painter give widthDiff 50 and heightDiff 0.
            val widthDiff = (availableCanvasSize.let { java.lang.Float.intBitsToFloat((it shr 32).toInt()) } -
                    painterSize.let { java.lang.Float.intBitsToFloat((it shr 32).toInt()) }) / 2
            val heightDiff = (availableCanvasSize.let { java.lang.Float.intBitsToFloat((it and 0xFFFFFFFFL).toInt()) } -
                    painterSize.let { java.lang.Float.intBitsToFloat((it and 0xFFFFFFFFL).toInt()) }) / 2
            (drawParams.transform as Renderer).inset(widthDiff, heightDiff, widthDiff, heightDiff)
            // The finally block undoes the inset even if draw throws, so later drawing on the same
            // transform is not shifted.
            try {
                painter.draw(drawContext, painterSize, alpha, colorFilter)
            } finally {
                (drawParams.transform as Renderer).inset(-widthDiff, -heightDiff, -widthDiff, -heightDiff)
            }
        }
    }
}
