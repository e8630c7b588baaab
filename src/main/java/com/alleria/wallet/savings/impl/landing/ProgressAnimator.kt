package com.alleria.wallet.savings.impl.landing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

/**
 * Animates [progressAnimatable] to [targetProgress] over one second.
 *
 * @param progressAnimatable The [Animatable] to animate
 * @param targetProgress Target progress value
 */
class ProgressAnimator(
    private val progressAnimatable: Animatable<Float, *>,
    private val targetProgress: Float
) {
    /**
     * Suspends until the one-second tween finishes or the calling coroutine is cancelled.
     */
    suspend fun animate() {
        progressAnimatable.animateTo(
            targetValue = targetProgress,
            animationSpec = tween(durationMillis = 1000)
        )
    }
}
