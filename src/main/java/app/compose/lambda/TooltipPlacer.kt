/*
 * Places the measured tooltips in a vertical stack starting at startY, with a triangle at
 * triangleX either above the stack or below it. Both branches subcompose the same "triangle" slot,
 * but only one of them runs in each placement pass.
 */
package app.compose.lambda

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.Unit

class TooltipPlacer(
    private val startY: Int,
    private val triangleAtBottom: Boolean,
    private val scope: SubcomposeMeasureScope,
    private val constraints: Constraints,
    private val triangleX: Int,
    private val tooltips: ArrayList<Placeable>
) : Function1<PlacementScope, Unit> {
    override fun invoke(layout: PlacementScope) {
        var y = startY
        // When the triangle points up, the tooltip sits below the target, so the triangle is
        // placed first and the tooltips are pushed down by its height.
        if (!triangleAtBottom) {
            val trianglePlaceable = scope.subcompose(
                slotId = "triangle",
                content = { TooltipTriangle(pointsUp = true) },
            ).first().measure(constraints)
            with(layout) { trianglePlaceable.place(triangleX, y, 0f) }
            y += trianglePlaceable.height
        }

        // Tooltips are left-aligned at x 0, and each one starts where the previous one ends.
        for (tooltipPlaceable in tooltips) {
            with(layout) { tooltipPlaceable.place(0, y, 0f) }
            y += tooltipPlaceable.height
        }

        // When the tooltip sits above the target, the downward triangle goes after the last
        // tooltip, at the final y.
        if (triangleAtBottom) {
            val trianglePlaceable = scope.subcompose(
                slotId = "triangle",
                content = { TooltipTriangle(pointsUp = false) },
            ).first().measure(constraints)
            with(layout) { trianglePlaceable.place(triangleX, y, 0f) }
        }
    }
}
