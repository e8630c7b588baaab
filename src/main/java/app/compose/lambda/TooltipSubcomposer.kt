package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.Unit

/**
 * Subcomposition factory for the tooltip panel.
 * Orchestrates tooltip and triangle measurement and layout placement.
 */
class TooltipSubcomposer(
    private val tooltipContent: @Composable () -> Unit,
    private val containerHeight: Float,
    private val anchorBottom: Float,
    private val anchorTop: Float,
    private val tooltipOffset: Float,
    private val triangleX: Int
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(subcompose: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Measure tooltips
        val tooltips = subcompose.subcompose(
            slotId = "tooltip",
            content = tooltipContent
        ).mapTo(ArrayList()) { it.measure(constraints) }

        // Height of the tallest tooltip plus the triangle
        val maxHeight = tooltips.maxOfOrNull { it.height } ?: 0
        // tooltipOffset is triangle height plus spacing in pixels, so height covers the tallest
        // tooltip and its pointer.
        val height = maxHeight + tooltipOffset.toInt()

        // Place the tooltip above the anchor when there is more room there
        val triangleAtBottom = anchorTop > containerHeight - anchorBottom
        // Above the anchor, the block ends exactly at anchorTop, e.g. anchorTop 500 and height 120
        // give start 380.
        val start = if (!triangleAtBottom) anchorBottom else anchorTop - height
        val startY = start.toInt()

        // The layout takes the minimum constraints; the tooltip is positioned by startY within it,
        // not by its own size.
        val layoutWidth = constraints.minWidth
        val layoutHeight = constraints.minHeight
        return subcompose.layout(
            width = layoutWidth,
            height = layoutHeight,
            placementBlock = TooltipPlacer(startY, triangleAtBottom, subcompose, constraints, triangleX, tooltips)
        )
    }
}
