/*
 * Three-argument function that, by id, either traces a speech-bubble outline or resets a captured
 * object. For id 0, arg1 is the Path to draw into and arg2 is its Size. first supplies the
 * Density, and second is the MutableIntState that LayoutLambda fills with the top child's height,
 * used here as the arrows' vertical center. arg3 is never read, and a normal return is always
 * Unit.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

internal class ShapeLambda(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (id) {
            // speech-bubble outline with an arrow on both sides at the stored vertical offset
            0 -> {
                val path = arg1 as Path
                val size = arg2 as Size
                val density = first as Density
                val arrowHeight = density.b0(30)
                val cornerRadius = density.b0(16)
                val arrowDepth = density.b0(8)
                // The notch is centered on arrowCenterY. For example, an arrowHeight of 30 and a
                // center of 50 put the notch between 35 and 65.
                val halfArrow = arrowHeight / 2
                val arrowCenterY = (second as MutableIntState).intValue.toFloat()
                val arrowCurve = density.b0(4)
                // Traced clockwise from just below the top-left corner, each corner is a quadratic
                // curve with control point at the exact box corner.
                path.moveTo(0.0f, cornerRadius)
                path.quadraticTo(0.0f, 0.0f, cornerRadius, 0.0f)
                path.lineTo(size.width - cornerRadius, 0.0f)
                path.quadraticTo(size.width, 0.0f, size.width, cornerRadius)
                val arrowTop = arrowCenterY - halfArrow
                path.lineTo(size.width, arrowTop)
                val arrowTopCurve = arrowTop + arrowCurve
                // The right arrow dips inward to a tip at size.width - arrowDepth, and arrowCurve
                // sets how rounded its shoulders are.
                path.cubicTo(
                    size.width, arrowTopCurve,
                    size.width - arrowDepth, arrowTopCurve,
                    size.width - arrowDepth, arrowCenterY,
                )
                val arrowTipX = size.width - arrowDepth
                val arrowBottom = arrowCenterY + halfArrow
                val arrowBottomCurve = arrowBottom - arrowCurve
                path.cubicTo(
                    arrowTipX, arrowBottomCurve,
                    size.width, arrowBottomCurve,
                    size.width, arrowBottom,
                )
                // If arrowBottom lies below size.height - cornerRadius, this line runs back up. A
                // large top height therefore distorts the outline.
                path.lineTo(size.width, size.height - cornerRadius)
                path.quadraticTo(size.width, size.height, size.width - cornerRadius, size.height)
                path.lineTo(cornerRadius, size.height)
                path.quadraticTo(0.0f, size.height, 0.0f, size.height - cornerRadius)
                // The left side is traced upward, so the notch mirrors the right one, with its tip
                // at x = arrowDepth.
                path.lineTo(0.0f, arrowBottom)
                path.cubicTo(0.0f, arrowBottomCurve, arrowDepth, arrowBottomCurve, arrowDepth, arrowCenterY)
                path.cubicTo(arrowDepth, arrowTopCurve, 0.0f, arrowTopCurve, 0.0f, arrowTop)
                path.lineTo(0.0f, cornerRadius)
                // Closing joins the last point to the starting point at the top-left corner.
                path.close()
            }
            else -> {
                // Any id other than 0 requires first to be an mo.c_2. The static field h is
                // cleared for it before g is called.
                val mutex = first as mo.c_2
                mo.c_2.h.set(mutex, null)
                mutex.g(null)
            }
        }
        return Unit
    }
}
