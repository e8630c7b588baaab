package graphics

import androidx.compose.ui.graphics.Color

/**
 * Java access to packed Compose colours (whose own members Java cannot call): equality, text form,
 * and the base colour the theme palettes share.
 */
object ColorValue {
    /** Stability flag of the colour type, read by the generated code before using a colour. */
    @JvmField
    val staticMarker: Int = 0

    /** Same as [staticMarker]. */
    @JvmField
    val stable: Int = 0

    /** The colour the palettes share for their bright surface: white. */
    @JvmField
    val baseColor: Long = Color.White.value.toLong()

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
