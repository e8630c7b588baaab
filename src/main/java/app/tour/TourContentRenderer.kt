/*
 * Resolves tour_front_avatar_message through nh.x_2.h and hands it to mh.w6_2.g. It then builds
 * two tap texts with b0.v_2.m and hands each to mh.w6_2.h, always in that order. Both tap texts
 * share one modifier and the 8f spacing, so changing either value changes both.
 */
package app.tour

object TourContentRenderer : Function3<h0.w_2, A0.m, Int, Unit> {
    override fun invoke(tourContent: h0.w_2, composer: A0.m, changed: Int) {
        // The skip branch runs only when bit 0x10 of changed is set, bit 0x01 is clear, and y()
        // returns true. E.g. changed 0x10 masks to 16 and then checks y(); changed 0x11 masks to
        // 17 and always makes the calls below.
        if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            mh.w6_2.g(
                nh.x_2.h(composer, R.string.tour_front_avatar_message),
                null,
                0L,
                null,
                0,
                0,
                null,
                null,
                composer,
                0,
                1022
            )
            val modifier = M0.o_2.b
            val spacing = 8f
            // Each call places the spacing before the text and returns the string resource
            val tapText = b0.v_2.m(
                modifier,
                spacing,
                composer,
                R.string.tour_front_avatar_tap_2,
                composer
            )
            mh.w6_2.h(
                tapText,
                null,
                0L,
                null,
                0,
                0,
                null,
                null,
                null,
                composer,
                0,
                1022
            )
            // The third text is built inline with the same modifier and spacing as tapText.
            mh.w6_2.h(
                b0.v_2.m(
                    modifier,
                    spacing,
                    composer,
                    R.string.tour_front_avatar_tap_3,
                    composer
                ),
                null,
                0L,
                null,
                0,
                0,
                null,
                null,
                null,
                composer,
                0,
                1022
            )
        }
        return Unit
    }
}
