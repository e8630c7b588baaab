package app.tour

class AnimateAlphaFromValueAlt(
    val animatable: a0.c_2,
    val value: Float
) {
    suspend fun animate() {
        // Moves to value over 150 ms with no delay.
        a0.c_2.c(animatable, value, a0.d_2.r(150, 0, null, 6))
    }
}
