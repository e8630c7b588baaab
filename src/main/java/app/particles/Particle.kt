/*
 * Immutable values for drawing one particle: position, size, ARGB color, rotation, horizontal
 * scale and shape.
 */
package app.particles

import androidx.annotation.ColorInt

data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    @ColorInt val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: ConfettiShape
)
