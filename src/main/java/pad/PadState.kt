package pad

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * The strokes drawn on a signature pad. [isEmpty] is snapshot state, so the screen sees each stroke
 * start and each clear; [signatureBitmap] renders the strokes black on white at the pad's size.
 */
class PadState {

    /** Every finished or ongoing stroke, as the points the finger passed. */
    val strokes = mutableStateListOf<List<Offset>>()

    /** The pad's size in pixels, set by the pad when it is laid out. */
    var width by mutableStateOf(0)
    var height by mutableStateOf(0)

    val isEmpty: Boolean get() = strokes.isEmpty()

    fun startStroke(point: Offset) {
        strokes.add(listOf(point))
    }

    fun extendStroke(point: Offset) {
        if (strokes.isEmpty()) startStroke(point) else strokes[strokes.lastIndex] = strokes.last() + point
    }

    fun clear() {
        strokes.clear()
    }

    /** The signature as a bitmap (at least 1x1 pixel). */
    fun signatureBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        val paint = Paint().apply {
            color = android.graphics.Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        strokes.forEach { stroke ->
            val path = Path()
            stroke.forEachIndexed { index, point -> if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y) }
            canvas.drawPath(path, paint)
        }
        return bitmap
    }
}
