package app.map2

import android.graphics.RectF
import J1.c_2
import J1.m
import T0.D_2
import T0.L_2
import T0.j_2
import T0.n_2

object NotchedShape : L_2 {
    override fun q(
        size: Long,
        layoutDirection: m,
        density: c_2
    ): n_2 {
        val notchRadius = density.b0(7)
        // Set notch offset length
        val notchOffset = density.b0(5)
        val path = j_2.a().apply {
            // Half the notch radius is the notch's half-width, so the notch base spans notchRadius
            // centred on width / 2.
            val start = notchRadius / 2
            // The size is packed as width in the high and height in the low 32 bits
            val width = Float.fromBits((size shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt())

            // Left rounded end
            if (b == null) {
                b = RectF()
            }
            // The left cap is a height-by-height square, so each end is a half circle of radius
            // height / 2; this assumes width is at least height.
            b!!.set(0f, 0f, height, height)
            a.arcTo(
                b!!,
                90f,
                180f,
                true
            )
            // Straight top edge from the left cap's end to where the right cap begins.
            e(width - height / 2, 0f)

            // Right rounded end
            if (b == null) {
                b = RectF()
            }
            b!!.set(width - height, 0f, width, height)
            a.arcTo(
                b!!,
                270f,
                180f,
                false
            )


            e(width / 2 - start, height)
            // The tip sits notchOffset below the bottom edge, so the path reaches past the shape's
            // height and the notch draws outside the bounds.
            e(width / 2, height + notchOffset)  // Tip of the notch below the bottom edge
            e(width / 2 + start, height)

            // Closing the path draws the bottom edge back from the notch to the left cap.
            b()
        }

        return D_2(path)
    }
}
