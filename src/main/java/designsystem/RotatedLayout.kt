package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.draw.rotate

/**
 * Lays [content] out rotated by [degrees]; for a quarter turn (90 or -90) the width and height
 * constraints are swapped, so a landscape layout fills a portrait screen.
 */
@Composable
fun RotatedLayout(degrees: Float, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val quarterTurn = (kotlin.math.abs(degrees) % 180f) == 90f
    Box(
        modifier
            .layout { measurable, constraints ->
                val swapped = if (quarterTurn) {
                    Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth)
                } else {
                    constraints
                }
                val placeable = measurable.measure(swapped)
                val width = if (quarterTurn) placeable.height else placeable.width
                val height = if (quarterTurn) placeable.width else placeable.height
                layout(width, height) {
                    placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
                }
            }
            .rotate(degrees)
    ) {
        content()
    }
}
