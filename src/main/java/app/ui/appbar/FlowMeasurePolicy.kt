/*
 * Measures and places app-bar children as evenly sized cells, with mode choosing the arrangement.
 * Mode 0 puts two equal columns per row when vertical, or all items in one equal-width row
 * otherwise. Any other mode stacks items in one column when vertical, or splits one row evenly
 * otherwise. Both spacings are converted from Dp to whole pixels on each measure, and the reported
 * width is always the incoming maximum width. Children are measured through mapCatching, whose
 * result is cast to a list of placeables.
 */
package app.ui.appbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.Placeable
import app.ui5.mapCatching

internal class FlowMeasurePolicy(
    private val density: Density,
    private val isVertical: Boolean,
    private val mainAxisSpacing: Dp,
    private val crossAxisSpacing: Dp,
    private val mode: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val maxWidth = constraints.maxWidth.coerceAtLeast(0)
        
        return when (mode) {
            0 -> {
                val hSpacing = with(density) { mainAxisSpacing.toPx().toInt() }
                val vSpacing = with(density) { crossAxisSpacing.toPx().toInt() }
                
                if (isVertical) { // two equal columns, rows of two items
                    // Example: maxWidth 400 and 16 px spacing give (400 - 16) / 2 = 192 per
                    // column. When spacing exceeds the width, the difference is floored at 1,
                    // which halves to 0.
                    val colWidth = if (measurables.isNotEmpty()) ((maxWidth - hSpacing).coerceAtLeast(1) / 2) else 0
                    // Each child gets an exact column width and unbounded height.
                    val rowsPerCol = mapCatching(measurables, Constraints(colWidth, colWidth, 0, Constraints.Infinity)) as List<Placeable>
                    var totalFlowHeight = 0
                    if (rowsPerCol.isNotEmpty()) {
                        // Height is the taller item of each pair plus spacing between rows.
                        // Heights 40, 50, 30, 30, 20 pair up with maxima 50, 30 and 20, so the
                        // total is 100 plus 2 × 16, which gives 132.
                        rowsPerCol.chunked(2).forEach { chunk ->
                            totalFlowHeight += chunk.maxOfOrNull { it.height } ?: 0
                        }
                        if (rowsPerCol.chunked(2).size > 1) {
                            totalFlowHeight += (rowsPerCol.chunked(2).size - 1) * vSpacing
                        }
                    }
                    layout(maxWidth, totalFlowHeight.coerceAtLeast(0)) {
                        var currentY = 0
                        rowsPerCol.chunked(2).forEach { row ->
                            var currentX = 0
                            // The second item of a pair starts one column width plus spacing to
                            // the right.
                            row.forEach { placeable ->
                                placeable.placeRelative(currentX, currentY, 0f)
                                currentX += placeable.width + hSpacing
                            }
                            currentY += (row.maxOfOrNull { it.height } ?: 0) + vSpacing
                        }
                    }
                } else {
                    // Example: maxWidth 400, three items and 16 px spacing give (400 - 32) / 3 =
                    // 122 each, leaving 2 px unused after the last item.
                    val itemWidth = if (measurables.isNotEmpty()) ((maxWidth - (measurables.size - 1) * hSpacing).coerceAtLeast(1) / measurables.size) else 0
                    // Width is fixed per item, while height keeps the parent's bounds.
                    val flowMeasurables = mapCatching(measurables, Constraints(itemWidth, itemWidth, constraints.minHeight, constraints.maxHeight)) as List<Placeable>
                    val firstHeight = flowMeasurables.maxOfOrNull { it.height } ?: 0
                    // The row height comes from the tallest item, so no item overflows
                    // the reported height.
                    layout(maxWidth, firstHeight) {
                        var currentX = 0
                        flowMeasurables.forEach { placeable ->
                            placeable.placeRelative(currentX, 0, 0f)
                            currentX += placeable.width + hSpacing
                        }
                    }
                }
            }
            else -> {
                // In this branch mainAxisSpacing, here called vSpacing, is the horizontal gap in
                // the row case. crossAxisSpacing is the vertical gap in the column case.
                val vSpacing = with(density) { mainAxisSpacing.toPx().toInt() }
                val crossSpacing = with(density) { crossAxisSpacing.toPx().toInt() }
                
                if (isVertical) { // items stacked in one column
                    // Children may be narrower than the column. Each one is placed at the start
                    // edge, which placeRelative mirrors for right-to-left layouts.
                    val flowMeasurables = mapCatching(measurables, Constraints(0, maxWidth, 0, Constraints.Infinity)) as List<Placeable>
                    // With no children size-1 is -1, so the sum is floored at zero to keep the
                    // height from going negative.
                    val totalHeight = (flowMeasurables.sumOf { it.height } + (flowMeasurables.size - 1) * crossSpacing).coerceAtLeast(0)
                    layout(maxWidth, totalHeight) {
                        var currentY = 0
                        flowMeasurables.forEach { placeable ->
                            placeable.placeRelative(0, currentY, 0f)
                            currentY += placeable.height + crossSpacing
                        }
                    }
                } else { // equal-width items in one row
                    // Same even split as mode 0's row, but gapped by mainAxisSpacing.
                    val itemWidth = if (measurables.isNotEmpty()) ((maxWidth - (measurables.size - 1) * vSpacing).coerceAtLeast(1) / measurables.size) else 0
                    val flowMeasurables = mapCatching(measurables, Constraints(itemWidth, itemWidth, constraints.minHeight, constraints.maxHeight)) as List<Placeable>
                    val maxHeight = flowMeasurables.maxOfOrNull { it.height } ?: 0
                    layout(maxWidth, maxHeight) {
                        var currentX = 0
                        flowMeasurables.forEach { placeable ->
                            placeable.placeRelative(currentX, 0, 0f)
                            currentX += (placeable.width) + vSpacing
                        }
                    }
                }
            }
        }
    }
}
