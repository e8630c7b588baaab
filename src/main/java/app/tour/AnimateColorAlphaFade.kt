/*
 * Builds colorValue from 0.2F and T0.r_2.b, then passes it with animatable and a0.d_2.r(250, …) to
 * a0.c_2.c.
 */
package app.tour

class AnimateColorAlphaFade(val animatable: a0.c_2) {
    suspend fun animate() {
        val colorValue = T0.r_2(T0.r_2.b(0.2F, T0.r_2.b))
        a0.c_2.c(animatable, colorValue, a0.d_2.r(250, 0, null, 6))
    }
}
