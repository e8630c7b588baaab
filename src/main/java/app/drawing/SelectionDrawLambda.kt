package app.drawing

import app.ui5.AtmFeeScreens

class SelectionDrawLambda(
    val filled: Boolean,
    val brush: T0.N_2,
    val size: Long,
    val cornerRadius: Float,
    val strokeWidth: Float,
    val topLeft: Long,
    val strokeSize: Long,
    val shape: V0.g_2
) : (l1.I_2) -> Unit {
    /**
     * Draws the content first, then the border on top of it.
     */
    override fun invoke(drawContext: l1.I_2) {
        drawContext.a()
        if (filled) {
            V0.d_2.V(drawContext, brush, 0L, 0L, size, null, 246)
        } else {
            val packedSize = size
            // The size packs width in its high 32 bits and height in its low 32 bits; only the
            // width is compared against the corner radius here.
            if (Float.fromBits((packedSize shr 32).toInt()) < cornerRadius) {
                // Draw the filled shape while clipping with the rectangle inset by the stroke width.
                val inset = strokeWidth
                val drawScope = drawContext.a
                // The draw area size uses the same packing, so right is its width minus the stroke
                // width and bottom is its height minus the stroke width.
                val right = Float.fromBits((drawScope.e() shr 32).toInt()) - strokeWidth
                val bottom = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - strokeWidth
                val currentBrush = brush
                val currentSize = size
                val drawState = drawScope.b
                // The saved size is handed back to restoreCanvas in the finally block, so the clip
                // below is undone even if drawing throws.
                val savedSize = drawState.u()
                drawState.r().g()
                try {
                    ((drawState.b as K2.a_2).b as Og.e_2).r().o(inset, inset, right, bottom, 0)
                    V0.d_2.V(drawContext, currentBrush, 0L, 0L, currentSize, null, 246)
                } finally {
                    DrawingHelpers.restoreCanvas(drawState, savedSize)
                }
            } else {
                // Stroke the shape at the given position and size with the deflated corner value.
                val size = AtmFeeScreens.deflateSize(cornerRadius, packedSize)
                V0.d_2.V(drawContext, brush, topLeft, strokeSize, size, shape, 208)
            }
        }
    }
}
