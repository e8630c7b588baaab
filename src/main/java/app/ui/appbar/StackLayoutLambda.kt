/*
 * Turns a list of measured Placeable items into positions inside a placement scope, starting at
 * the origin with the other coordinate fixed at 0. Each offset is the sum of the earlier items'
 * sizes plus spacing once for each earlier item. placeRelative at zIndex 0 mirrors horizontal runs
 * in right-to-left layouts. A non-Placeable entry throws at the cast.
 */
package app.ui.appbar

import androidx.compose.ui.layout.Placeable

/**
 * Places [items] one after another with [spacing] between them:
 * horizontally for [kind] 0 and other values, vertically for [kind] 1.
 */
class StackLayoutLambda(
    @JvmField val items: List<Any?>,
    @JvmField val spacing: Int,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val scope = p as Placeable.PlacementScope
                var currentX = 0
                items.forEach { item ->
                    val placeable = item as Placeable
                    with(scope) { placeable.placeRelative(currentX, 0, 0f) }
                    // For example, widths 30 and 50 with spacing 8 place the items at x 0 and 38.
                    // An empty list places nothing.
                    currentX += placeable.width + spacing
                }
            }
            1 -> {
                val scope = p as Placeable.PlacementScope
                var currentY = 0
                items.forEach { item ->
                    val placeable = item as Placeable
                    with(scope) { placeable.placeRelative(0, currentY, 0f) }
                    currentY += placeable.height + spacing
                }
            }
            else -> {
                val scope = p as Placeable.PlacementScope
                var currentX = 0
                items.forEach { item ->
                    val placeable = item as Placeable
                    with(scope) { placeable.placeRelative(currentX, 0, 0f) }
                    currentX += placeable.width + spacing
                }
            }
        }
    }
}
