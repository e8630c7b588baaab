package app.location2

import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import androidx.compose.runtime.State as ValueState

class GraphicsLayerAlpha(
    val state: ValueState<*>,
    val variant: Int,
) : Function1<LayerScope, Unit> {
    // Every variant applies the state's current value to the layer.
    override fun invoke(graphicsLayerScope: LayerScope) {
        // Throws if the state's value is not a Number; variant is ignored.
        graphicsLayerScope.alpha = (state.value as Number).toFloat()
    }
}
