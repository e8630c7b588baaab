/*
 * Builds colorValue from T0.r_2.g and passes it with animatable and a0.d_2.r(150, …) to a0.c_2.c.
 */
package app.tour

class AnimateColorToDefault(val animatable: a0.c_2) {
    suspend fun animate() {
        val colorValue = T0.r_2(T0.r_2.g)
        a0.c_2.c(animatable, colorValue, a0.d_2.r(150, 0, null, 6))
    }
}
