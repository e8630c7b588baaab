package graphics

import androidx.compose.ui.graphics.Color

/**
 * Builds Compose colours, packed into the Long the Java theme classes store, from an ARGB value.
 */
object ColorFactory {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()
}
