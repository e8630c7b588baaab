/*
 * Supplies reusable three-argument callbacks that each draw one fixed drawable. The kind chosen at
 * construction picks ic_ad1, ic_a98 or ic_ln, which is loaded through nh.u_2.m and handed with the
 * composer to mh.c7_2.a. The companion keeps one instance for each of the three kinds.
 */
package app.dispatch9

// Draws the leading icon of a bottom sheet row; kind selects the icon.
class BottomSheetRowIconLambda(
    private val kind: Int,
) : Function3<h0.s_2, A0.m, Int, Unit> {
    override fun invoke(row: h0.s_2, composer: A0.m, changed: Int) {
        // Kinds 0 and 1 map to their own icons; 2 and every other value fall to ic_ln.
        when (kind) {
            0 -> {
                // With changed = 16 the mask gives 16, so y() is asked and O() may run instead of
                // drawing. With changed = 17 the mask gives 17, so the icon is always drawn.
                if (changed and 0b10001 == 0b10000 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    mh.c7_2.a(
                        nh.u_2.m(R.drawable.ic_ad1, 0, composer),
                        null, null, null, null,
                        0F, null, composer, 0b110000, 0b1111100
                    )
                }
            }
            1 -> {
                if (changed and 0b10001 == 0b10000 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    mh.c7_2.a(
                        nh.u_2.m(R.drawable.ic_a98, 0, composer),
                        null, null, null, null,
                        0F, null, composer, 0b110000, 0b1111100
                    )
                }
            }
            else -> {
                if (changed and 0b10001 == 0b10000 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    mh.c7_2.a(
                        nh.u_2.m(R.drawable.ic_ln, 0, composer),
                        null, null, null, null,
                        0F, null, composer, 0b110000, 0b1111100
                    )
                }
            }
        }
    }

    companion object {
        val firstIconRow = BottomSheetRowIconLambda(kind = 0)
        val secondIconRow = BottomSheetRowIconLambda(kind = 1)
        val thirdIconRow = BottomSheetRowIconLambda(kind = 2)
    }
}
