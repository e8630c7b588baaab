/*
 * Measures the first measurable against constraints built from the incoming ones and maxWidth.
 * When a bitmap and a second measurable both exist, it measures the second at the bitmap's exact
 * pixel size. It then reports the sizes taken from the incoming constraints through J1.a_2.i and
 * J1.a_2.h, and hands both placeables to TourImagePlacement.
 */
package app.tour

class TourImageLayoutPolicy(
    val maxWidth: Float,
    val bitmapState: A0.h0_2<T0.e_2?>,
    val clipToBounds: Boolean,
    val animatable: a0.c_2,
    val contentState: A0.h0_2<*>
) : j1.L_2 {
    override fun j1.N_2.d(
        measurables: List<j1.K_2>,
        constraints: Long
    ): j1.M_2 {
        // An empty measurables list throws here, so the content child must come first.
        val measurable = measurables[0]
        val minConstraints = J1.b_2.b(J1.a_2.i(constraints), 0, maxWidth.toInt(), 5)
        val contentPlaceable = measurable.y(minConstraints)
        val imageBitmap = bitmapState.value
        // imagePlaceable stays null when bitmapState holds null or um.o_2.R finds no second
        // measurable, and the placement receives that null.
        val imagePlaceable = if (imageBitmap != null) {
            val imageMeasurable = um.o_2.R(1, measurables) as j1.K_2?
            imageMeasurable?.let {
                val image = imageBitmap.a
                val imageWidth = image.width
                val imageHeight = image.height
                // Negative dimensions are reported through J1.i_2.a with this message before
                // measuring.
                if (imageHeight < 0 || imageWidth < 0) {
                    J1.i_2.a("width and height must be >= 0")
                }
                // The image is measured at exactly the bitmap's size
                val fixedConstraints = J1.b_2.h(imageWidth, imageWidth, imageHeight, imageHeight)
                imageMeasurable.y(fixedConstraints)
            }
        } else {
            null
        }
        val layoutWidth = J1.a_2.i(constraints)
        val layoutHeight = J1.a_2.h(constraints)
        val placement = placement.TourImagePlacement(clipToBounds, animatable, contentPlaceable, imagePlaceable, contentState)
        return h0(layoutWidth, layoutHeight, um.x_2.a, placement)
    }
}
