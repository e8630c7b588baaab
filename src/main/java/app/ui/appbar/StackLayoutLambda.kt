package app.ui.appbar

import j1.X_2
import j1.Y_2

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
                val scope = p as X_2
                var currentX = 0
                items.forEach { item ->
                    val placeable = item as Y_2
                    scope.f(placeable, currentX, 0, 0f)
                    // Each item starts after the previous item's width plus the spacing, so no
                    // spacing is added before the first item.
                    currentX += placeable.a + spacing
                }
            }
            1 -> {
                val scope = p as X_2
                var currentY = 0
                items.forEach { item ->
                    val placeable = item as Y_2
                    scope.f(placeable, 0, currentY, 0f)
                    // Each item starts after the previous item's height plus the spacing.
                    currentY += placeable.b + spacing
                }
            }
            else -> {
                // Any kind other than 0 and 1 lays items out horizontally, the same as kind 0.
                val scope = p as X_2
                var currentX = 0
                items.forEach { item ->
                    val placeable = item as Y_2
                    scope.f(placeable, currentX, 0, 0f)
                    currentX += placeable.a + spacing
                }
            }
        }
    }
}
