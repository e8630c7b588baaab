/*
 * One function object serves five drawing callbacks. kind is fixed at construction, and invoke
 * casts its argument to the type that kind expects, so an argument of the wrong type throws
 * ClassCastException. Kinds 1 and 2 make the same call, and kind 0 differs only in calling i
 * instead of d.
 */
package app.drawing

import android.graphics.Matrix
import android.graphics.Path

/**
 * Kinds 0 to 3 place the target placeable inside the given placement scope;
 * any other kind adds the text selection path of `[startOffset, endOffset)`
 * to the target path sink.
 */
class DrawPath(
    val target: Any?,
    val startOffset: Int,
    val endOffset: Int,
    val kind: Int,
) : (Any?) -> Unit {

    /** Centers the placeable within `startOffset` x `endOffset`. */
    constructor(startOffset: Int, item: j1.Y_2, endOffset: Int) : this(item, startOffset, endOffset, 3)

    override fun invoke(lp: Any?) {
        when (kind) {
            0 -> invoke_0(lp)
            1 -> invoke_1(lp)
            2 -> invoke_2(lp)
            3 -> invoke_3(lp)
            else -> invoke_4(lp)
        }
    }

    private fun invoke_0(lp: Any?) {
        val lp1 = lp as j1.X_2
        j1.X_2.i(lp1, target as j1.Y_2, startOffset, endOffset)
    }

    private fun invoke_1(lp: Any?) {
        val lp1 = lp as j1.X_2
        j1.X_2.d(lp1, target as j1.Y_2, startOffset, endOffset)
    }

    private fun invoke_2(lp: Any?) {
        val lp1 = lp as j1.X_2
        j1.X_2.d(lp1, target as j1.Y_2, startOffset, endOffset)
    }

    private fun invoke_3(lp: Any?) {
        val lp1 = lp as j1.X_2
        val paint = target as j1.Y_2
        val width = paint.a
        // Example: with startOffset 100 and a width of 40, (100 - 40) / 2.0f is 30.0, which goes
        // to Km.a_2.g. The height is combined with endOffset in the same way.
        val i = Km.a_2.g((startOffset - width) / 2.0f)
        val height = paint.b
        val j = Km.a_2.g((endOffset - height) / 2.0f)
        j1.X_2.d(lp1, paint, i, j)
    }

    private fun invoke_4(lp: Any?) {
        val lp1 = lp as w1.r_2
        val paragraph = lp1.a
        val start = lp1.d(startOffset)
        val end = lp1.d(endOffset)
        val docContent: CharSequence = paragraph.e
        // The range is tested on the values returned by d, not on the raw offsets.
        if (start < 0 || start > end || end > docContent.length) {
            C1.a_2.a("start(${start}) or end(${end}) is out of range [0..${docContent.length}], or start > end!")
        }
        val path = Path()
        val layout = paragraph.d
        layout.f.getSelectionPath(start, end, path)
        val topPadding = layout.h
        // The offset is applied only when the padding is nonzero and the path has content.
        if (topPadding != 0 && !path.isEmpty) {
            path.offset(0.0f, topPadding.toFloat())
        }
        // Packed (x, y) offset: x is 0, y is the layout's vertical position.
        val offset = (0.0f.toRawBits().toLong() shl 32) or (lp1.f.toRawBits().toLong() and 0xffffffffL)
        // The packed value is unpacked straight back, so the translation is 0 on x and lp1.f on y.
        // For an lp1.f of 12.5 the path moves down by 12.5.
        val androidMatrix = Matrix()
        androidMatrix.setTranslate(
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt())
        )
        path.transform(androidMatrix)
        val target1 = target as T0.g_2
        // dx and dy both come from zero bits, so addPath appends the already translated path with
        // no further shift.
        val zeroBits = 0L.toInt()
        val dx = Float.fromBits(zeroBits)
        val dy = Float.fromBits(zeroBits)
        target1.a.addPath(path, dx, dy)
    }
}
