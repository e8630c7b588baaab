package app.ui.appbar

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    private val placeable: Placeable,
    private val placeMode: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // Modes 0 and 1 place relative to the layout direction, any other mode places absolutely
        with(layout) {
            // Modes 0 and 1 behave the same; only the absolute branch ignores right-to-left
            // mirroring.
            when (placeMode) {
                0 -> placeable.placeRelative(0, 0)
                1 -> placeable.placeRelative(0, 0)
                else -> placeable.place(0, 0)
            }
        }
    }
}
