/*
 * Measures top bar children found by layoutId, limits the title's width so that, centered, it
 * clears the side items, and hands placement to PlaceTopBarItems. The policy keeps no state, so
 * one shared Instance serves every layout.
 */
package app.ui.appbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class TopBarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure pieces
        val start = measurables.firstOrNull { it.layoutId == "BackButton" }?.measure(constraints)
        val end = measurables.firstOrNull { it.layoutId == "ActionIcons" }?.measure(constraints)
        val close = measurables.firstOrNull { it.layoutId == "CloseButton" }?.measure(constraints)

        // Title width leaves room for the back, action and close items on both sides
        val horizontalPadding = maxOf(start?.width ?: 0, (end?.width ?: 0) + (close?.width ?: 0))
        // The same padding is reserved on both sides; e.g. maxWidth 360, back 48, actions 96,
        // close 48 gives padding 144 and a title limit of 72. A negative result clamps to 0.
        val centerMaxWidth =
            (constraints.maxWidth - (2 * horizontalPadding)).let { if (it < 0) 0 else it }
        val title = measurables.firstOrNull { it.layoutId == "Title" }?.measure(
            Constraints(
                minWidth = 0,
                maxWidth = centerMaxWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )

        // Height is the tallest child present, or 0 when none is present; width is always the full
        // incoming maximum.
        val height = listOfNotNull(start?.height, title?.height, end?.height, close?.height).maxOrNull() ?: 0
        val width = constraints.maxWidth

        // Close fills PlaceTopBarItems' title slot, so it goes flush at the far end with actions
        // 12dp before it, and the title fills the center slot.
        return layout(
            width,
            height,
            emptyMap(),
            PlaceTopBarItems(start, constraints, close, this, end, title, height)
        )
    }

    companion object {
        val Instance = TopBarMeasurePolicy()
    }
}
