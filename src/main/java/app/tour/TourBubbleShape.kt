/*
 * Builds a bubble outline: a rectangle covering the full size, with four packed corner radii, plus
 * an arrow attached either above its top edge or below its bottom edge. q reads the width from the
 * upper 32 bits of size and bounds arrowX away from the sides. It then picks each corner radius
 * from arrowX and arrowOnTop, adds the rectangle to a new path, and appends the arrow segments to
 * that same path. Every arrow dimension scales with arrowHeight.
 */
package app.tour

class TourBubbleShape(
    val arrowX: Float,
    val arrowHeight: Float,
    val arrowOnTop: Boolean
) : T0.L_2 {
    override fun q(size: Long, layoutDirection: J1.m, density: J1.c_2): T0.n_2 {
        val cornerRadius = density.b0(16f)
        val width = Float.fromBits((size shr 32).toInt())
        val rightEdge = width - cornerRadius
        // Keeps the upper bound at least cornerRadius, so the two bounds passed to nh.l3_2.b never
        // cross; e.g. width 20 and cornerRadius 16 give rightEdge 4, which is raised to 16.
        val adjustedRightEdge = if (rightEdge < cornerRadius) cornerRadius else rightEdge
        val arrowX = nh.l3_2.b(this.arrowX, cornerRadius, adjustedRightEdge)
        // With arrowHeight 10, tipWidth is 8, the x offset of the inner segment points from
        // arrowX, and tipHeight is 18, how far each end of the arrow base sits from arrowX.
        val tipWidth = 0.8f * arrowHeight
        val tipHeight = 1.8f * arrowHeight
        val arrowTopRadius = density.b0(16f)
        val rightCorner = width - arrowX
        val diagonalRadius = 2 * arrowTopRadius
        val leftEdge = arrowX - tipHeight
        val cornerBottomLeftRadius = app.ui5.V_2.l(density, leftEdge)
        val rightInner = width - arrowX - tipHeight
        val cornerBottomRightRadius = app.ui5.V_2.l(density, rightInner)
        val offset = nh.u4_2.b(0L, size)
        val topRadius = arrowTopRadius
        // A corner next to the arrow switches to the V_2.l radius only when the arrow is on that
        // edge and lies within diagonalRadius (twice arrowTopRadius) of that side. All other
        // corners keep topRadius. E.g. with arrowOnTop and arrowX below diagonalRadius,
        // topLeftRadius changes; topRightRadius changes too only if width minus arrowX is also
        // below diagonalRadius.
        val topLeftRadius = if (arrowX < diagonalRadius && arrowOnTop) cornerBottomLeftRadius else topRadius
        val topRightRadius = if (rightCorner < diagonalRadius && arrowOnTop) cornerBottomRightRadius else topRadius
        val bottomLeftRadius = if (arrowX < diagonalRadius && !arrowOnTop) cornerBottomLeftRadius else topRadius
        val bottomRightRadius = if (rightCorner < diagonalRadius && !arrowOnTop) cornerBottomRightRadius else topRadius
        // Corner radii are packed as (x, y) float pairs with equal components
        val topLeftCorner = (topLeftRadius.toRawBits().toLong() shl 32) or (topLeftRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        val topRightCorner = (topRightRadius.toRawBits().toLong() shl 32) or (topRightRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        val bottomLeftCorner = (bottomLeftRadius.toRawBits().toLong() shl 32) or (bottomLeftRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        val bottomRightCorner = (bottomRightRadius.toRawBits().toLong() shl 32) or (bottomRightRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        // The corner arguments run clockwise from top-left: topLeft, topRight, bottomRight,
        // bottomLeft.
        val roundRect = S0.c_2(
            offset.a, offset.b, offset.c, offset.d,
            topLeftCorner, topRightCorner,
            bottomRightCorner, bottomLeftCorner
        )
        val path = T0.j_2.a()
        T0.H_2.a(path, roundRect)
        if (arrowOnTop) {
            val halfCornerRadius = topLeftRadius / 2.0f
            // The arrow base starts no nearer the left side than half the adjoining corner radius;
            // e.g. leftEdge -5 with topLeftRadius 16 starts at 8.
            val tipLeft = if (leftEdge < halfCornerRadius) halfCornerRadius else leftEdge
            path.f(tipLeft, 0.0f)
            val startX = arrowX - tipWidth
            val endY = -arrowHeight
            // This segment ends at the tip (arrowX, -arrowHeight), which lies above y 0, so the
            // arrow sticks out past the top edge.
            path.c(startX, 0.0f, startX, endY, arrowX, endY)
            val rightX = arrowX + tipWidth
            val tipRight = arrowX + tipHeight
            val clampedRight = width - topRightRadius / 2.0f
            // Mirrors the left clamp: the base end stays at least half of topRightRadius inside
            // the right side.
            val clampedTipRight = if (tipRight > clampedRight) clampedRight else tipRight
            path.c(rightX, endY, rightX, 0.0f, clampedTipRight, 0.0f)
        } else {
            val halfCornerRadius = bottomLeftRadius / 2.0f
            // The lower 32 bits of size, read as a float, give the y of the base of the bottom
            // arrow; the tip sits arrowHeight beyond it.
            val topLeft = (size and 0xFFFFFFFFL).toInt()
            val tipLeft = if (leftEdge < halfCornerRadius) halfCornerRadius else leftEdge
            path.f(tipLeft, Float.fromBits(topLeft))
            val startX = arrowX - tipWidth
            path.c(startX, Float.fromBits(topLeft), startX, Float.fromBits(topLeft) + arrowHeight, arrowX, Float.fromBits(topLeft) + arrowHeight)
            val rightX = arrowX + tipWidth
            val rightBottom = Float.fromBits(topLeft) + arrowHeight
            val rightTop = Float.fromBits(topLeft)
            val tipRight = arrowX + tipHeight
            val clampedRight = width - bottomRightRadius / 2.0f
            // Keeps the right end of the base at least half of bottomRightRadius inside the right
            // side.
            val clampedTipRight = if (tipRight > clampedRight) clampedRight else tipRight
            path.c(rightX, rightBottom, rightX, rightTop, clampedTipRight, Float.fromBits(topLeft))
        }
        return T0.D_2(path)
    }
}
