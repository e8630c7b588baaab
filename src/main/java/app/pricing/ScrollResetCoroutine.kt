/*
 * Builds a coroutine body that animates the given Animatable back to 0 through the shakeSpec
 * keyframes, which produces the shake.
 */
package app.pricing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

fun scrollResetCoroutine(
    scrollState: Animatable<Float, AnimationVector1D>
): suspend CoroutineScope.() -> Unit = {
    scrollState.animateTo(0f, shakeSpec)
}
