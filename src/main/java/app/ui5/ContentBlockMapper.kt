package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** The icons content blocks and list rows draw. */
object ContentBlockMapper {
    /** [painter] drawn at its own size, tinted through [colorFilter] when one is given. */
    @Composable
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
    ) {
        Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
    }

    /** Same as [icon], with the painter named [icon]. */
    @Composable
    fun Icon(
        icon: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        colorFilter: ColorFilter? = null,
    ) = icon(icon, contentDescription, modifier, colorFilter)
}
