/*
 * Converts a laid-out node's pixel height to Dp and writes it into a shared MutableState each time
 * it is invoked with LayoutCoordinates. Kinds 0 and 1 behave identically and only ever raise the
 * stored value, while any other kind overwrites it.
 */
package app.ui.appbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MeasuredSizeCallback(
    val density: Density,
    val state: MutableState<Dp>,
    val kind: Int,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // With density 2, a 100px height gives 50dp; state 40dp becomes 74dp, and a repeat
                // 100px call leaves it, since 50dp does not exceed 74dp.
                val height = coordinates.size.height
                val dp = with(density) { height.toDp() }
                // Only grows: stores the measured height plus 24dp when it exceeds the current value
                if (dp > state.value) state.value = dp + 24.dp
            }
            1 -> {
                val height = coordinates.size.height
                val dp = with(density) { height.toDp() }
                if (dp > state.value) state.value = dp + 24.dp
            }
            else -> {
                // Unlike kinds 0 and 1, this adds no padding and can shrink the state.
                val height = coordinates.size.height
                state.value = with(density) { height.toDp() }
            }
        }
    }
}
