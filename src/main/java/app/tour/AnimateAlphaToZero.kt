/*
 * Animates the Animatable to 0.0 with a 150 ms tween, suspending until the animation finishes or
 * is cancelled.
 */
package app.tour

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimateAlphaToZero(val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun animate() {
        animatable.animateTo(0.0F, tween(150))
    }
}
