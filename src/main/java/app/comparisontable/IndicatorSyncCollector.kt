/*
 * Alternates between two constraint-set slots. When selectedIndex is 1, a new set goes into slot2
 * and the animation targets 1; otherwise it goes into slot1 and the animation targets 0.
 * selectedIndex then flips. The loop ends only when the channel is closed.
 */
package app.comparisontable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Animates towards each constraint set received on [progressFlow], jumping to the newest
 * one when several are pending.
 */
private class IndicatorSyncCollector(
    private val progressFlow: Channel<ConstraintSet>,
    private val selectedIndex: MutableIntState,
    private val animatableHolder: Animatable<Float, AnimationVector1D>,
    private val animationSpec: AnimationSpec<Float>,
    private val slot1ProgressState: MutableState<ConstraintSet>,
    private val slot2ProgressState: MutableState<ConstraintSet>,
) {
    suspend fun collectSelection() {
        for (progress in progressFlow) {
            // tryReceive takes at most one more pending set: with A, B and C queued, A is skipped
            // for B, and C is handled on the next pass.
            val interromped = progressFlow.tryReceive().getOrNull()
            val current = if (interromped != null) {
                interromped
            } else {
                progress
            }

            val idx = selectedIndex.intValue
            // The new set is compared with the slot it is not written to; if they are equal,
            // nothing is written, animated or flipped.
            val shouldUpdate = if (idx == 1) {
                current != slot1ProgressState.value
            } else {
                current != slot2ProgressState.value
            }

            if (shouldUpdate) {
                if (selectedIndex.intValue == 1) {
                    slot2ProgressState.value = current
                } else {
                    slot1ProgressState.value = current
                }

                // animateTo suspends until the animation ends, so later sets wait in the channel
                // in the meantime.
                animatableHolder.animateTo(selectedIndex.intValue.toFloat(), animationSpec)

                selectedIndex.intValue = if (selectedIndex.intValue == 1) 0 else 1
            }
        }
    }
}
