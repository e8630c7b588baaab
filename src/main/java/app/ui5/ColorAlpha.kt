package app.ui5

import kotlin.math.roundToInt

/** This packed ARGB color with its alpha scaled by [alpha] (0..1); an opaque color gets alpha * 255. */
fun Int.withAlpha(alpha: Float): Int {
    val scaled = ((this ushr 24) * alpha).roundToInt().coerceIn(0, 255)
    return (scaled shl 24) or (this and 0x00FFFFFF)
}
