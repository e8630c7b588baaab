package app.ui.appbar

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class PlaceTopBarItems(
    private val startItem: Placeable?,
    private val constraints: Constraints,
    private val titleItem: Placeable?,
    private val scope: MeasureScope,
    private val endItem: Placeable?,
    private val centerItem: Placeable?,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // Start item at the far start, titleItem at the far end, endItem next to it,
        // centerItem centered in the full width; all vertically centered
        with(layout) {
            startItem?.let { it.place(0, (height - it.height) / 2, 0.0f) }
            // endSlotX walks leftward from the right edge as end-side items are placed.
            var endSlotX = constraints.maxWidth
            titleItem?.let {
                endSlotX -= it.width
                it.place(endSlotX, (height - it.height) / 2, 0.0f)
            }
            // The 12dp gap applies only when an item already occupies the far end.
            val spacing = if (titleItem != null) with(scope) { 12.dp.roundToPx() } else 0
            endItem?.let {
                // Subtracting (width + spacing) places the item's right edge spacing pixels before
                // endSlotX; e.g. endSlotX 300, width 40, spacing 30 gives x 230.
                it.place(endSlotX - (it.width + spacing), (height - it.height) / 2, 0.0f)
            }
            centerItem?.let {
                // Centering uses the full width, not the space left by side items, so the center
                // item stays at the true middle.
                it.place((constraints.maxWidth - it.width) / 2, (height - it.height) / 2, 0.0f)
            }
        }
    }
}
