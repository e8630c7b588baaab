/*
 * Animates the Animatable to 1.0 with a 250 ms tween, suspending until the animation finishes or
 * is cancelled.
 */
package app.tour

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimateAlphaToOneSlow(val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun animate() {
        animatable.animateTo(1.0F, tween(250))
    }
}
