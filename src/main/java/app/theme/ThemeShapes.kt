package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Builds the borders and shapes of the colour schemes from Java (whose Dp and Color values Java
 * cannot pass to the Compose builders directly).
 */
object ThemeShapes {
    /** A border [width] dp wide in the packed colour [color]. */
    @JvmStatic
    fun border(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** A shape with all corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
