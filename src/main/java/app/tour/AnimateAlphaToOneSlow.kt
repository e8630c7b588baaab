package app.tour

class AnimateAlphaToOneSlow(val animatable: a0.c_2) {
    suspend fun animate() {
        // Fades in over 250 ms, slower than the 150 ms variants.
        a0.c_2.c(animatable, 1.0F, a0.d_2.r(250, 0, null, 6))
    }
}
