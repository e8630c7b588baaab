package app.comparisontable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Lays out exactly two composables either as a Column (when [vertical] is true)
 * or as a Row (when [vertical] is false). When [reversed] is true the placement
 * order is inverted (second child first).
 */
private class ColumnOrRowLayoutPolicy(
    private val vertical: Boolean,
    private val reversed: Boolean,
) : MeasurePolicy {
    /**
     * Needs at least two measurables; only the first two are measured and placed, and each gets
     * the full incoming constraints.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = listOf(measurables[0].measure(constraints), measurables[1].measure(constraints))

        // A column is as wide as its widest child and as tall as both children together; a row is
        // the reverse. For example, children of 40x10 and 30x20 give 40x30 vertically and 70x20
        // horizontally.
        val width = if (vertical) {
            placeables.maxOf { it.width }
        } else {
            placeables.sumOf { it.width }
        }
        val height = if (vertical) {
            placeables.sumOf { it.height }
        } else {
            placeables.maxOf { it.height }
        }

        return layout(width, height) {
            val order = if (reversed) listOf(1, 0) else listOf(0, 1)
            if (vertical) {
                var y = 0
                for (idx in order) {
                    // placeRelative mirrors x in right-to-left layouts, so in a row the first
                    // child in order sits at the start edge.
                    placeables[idx].placeRelative(0, y)
                    y += placeables[idx].height
                }
            } else {
                var x = 0
                for (idx in order) {
                    placeables[idx].placeRelative(x, 0)
                    x += placeables[idx].width
                }
            }
        }
    }
}
