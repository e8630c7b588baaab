/*
 * Places two measured children inside an X_2 scope. With useAlignment, both go at x 0 when
 * atStart; otherwise each is aligned to totalWidth minus its own .a, and the second sits at y =
 * firstPlaceable.b. Without useAlignment, the second follows the first at x = firstPlaceable.a.
 */
package app.comparisontable

import j1.X_2
import j1.Y_2

class PairedPlacementBlock(
    val useAlignment: Boolean,
    val atStart: Boolean,
    val totalWidth: Int,
    val firstPlaceable: Y_2,
    val secondPlaceable: Y_2
): Function1<X_2, Unit> {

    override fun invoke(x: X_2) {
        if(useAlignment) {
            // For example, totalWidth 200 with firstPlaceable.a 80 puts the first child at x 120.
            val endX =
                if(atStart) 0
                else totalWidth - firstPlaceable.a

            X_2.d(
                x,
                firstPlaceable,
                endX,
                0
            )

            val startX =
                if(!atStart) totalWidth - secondPlaceable.a
                else 0

            X_2.d(
                x,
                secondPlaceable,
                startX,
                firstPlaceable.b
            )
        } else {
            X_2.d(
                x,
                firstPlaceable,
                0,
                0
            )

            X_2.d(
                x,
                secondPlaceable,
                firstPlaceable.a,
                0
            )
        }
    }
}
