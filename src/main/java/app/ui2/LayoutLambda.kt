/*
 * Measure policy that chooses between two layouts by id. Id 0 stacks a top, a middle and a bottom
 * child. It publishes the measured top height through the captured MutableIntState so the bubble
 * shape can read it. Any other id fills the maximum constraints and takes its placement from
 * d0.q_2, given the measurables and this policy.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import bubble.BubblePlacement

internal class LayoutLambda(
    private val captured: Any?,
    private val id: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (id) {
            0 -> {
                // Id 0 needs at least three measurables, and fewer throws
                // IndexOutOfBoundsException. All three children get the same incoming constraints.
                val topPlaceable = measurables[0].measure(constraints)
                val topHeight = topPlaceable.height
                // Id 0 requires captured to be a MutableIntState, and any other type throws
                // ClassCastException.
                val topHeightState = captured as MutableIntState
                // the measured top height is shared with the bubble shape
                topHeightState.intValue = topHeight
                val middlePlaceable = measurables[1].measure(constraints)
                val bottomPlaceable = measurables[2].measure(constraints)
                val width = constraints.maxWidth
                // The middle child does not count toward the height. For example, a top of 40 and
                // a bottom of 60 give 100, whatever the middle measures.
                val height = topPlaceable.height + bottomPlaceable.height
                val placement = BubblePlacement(topPlaceable, middlePlaceable, bottomPlaceable, topHeightState, 2)
                return layout(width, height, emptyMap(), placement)
            }
            else -> {
                val width = constraints.maxWidth
                val height = constraints.maxHeight
                val placement = d0.q_2(24, measurables, this@LayoutLambda)
                return layout(width, height, emptyMap(), placement)
            }
        }
    }
}
