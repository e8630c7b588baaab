/*
 * Animates the Animatable from its current value to value with a 150 ms tween; animate suspends
 * until that animation finishes or is cancelled.
 */
package app.tour

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimateAlphaFromValue(
    val animatable: Animatable<Float, AnimationVector1D>,
    val value: Float
) {
    suspend fun animate() {
        animatable.animateTo(value, tween(150))
    }
}
