package app.tour

class AnimateAlphaToZeroAltTwo(val animatable: a0.c_2) {
    suspend fun animate() {
        // Fades to fully transparent over 150 ms.
        a0.c_2.c(animatable, 0.0F, a0.d_2.r(150, 0, null, 6))
    }
}
