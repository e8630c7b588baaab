/*
 * Maps each flow emission to an action chosen by kind: kinds 0 and 1 ignore the value and launch
 * the coordinator with a new input and the current launcher(), kind 2 writes a Boolean into a
 * Compose state. Collaborators are cast per kind, so a mismatched argument throws
 * ClassCastException at the first emission.
 */
package app.passcode

import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.runtime.MutableState as y0_2
import rewards.navigation.NavigatorHolder
import androidx.compose.animation.core.MutableTransitionState
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several flows; [kind] selects what is done with each emitted value.
 */
class StepEmitter(
    private val kind: Int,
    private val target: Any,
    private val handler: Any,
    private val source: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other kind values do nothing.
        when (kind) {
            // Starts the coordinator from the fragment's activity.
            0 -> (target as NavigatorHolder).navigator.launchIfSupported(
                (handler as Fragment).requireActivity(),
                ValviRixCoordinatorInput(),
                (source as PasscodeLauncherProvider).launcher(),
            )

            // Starts the coordinator from the activity itself.
            1 -> (target as NavigatorHolder).navigator.launchIfSupported(
                handler as ComponentActivity,
                ValviRixCoordinatorInput(),
                (source as PasscodeLauncherProvider).launcher(),
            )

            // Example: value true with predicate p stores p(currentState, targetState); value
            // false stores false without calling p.
            2 -> (target as y0_2<Any?>).value =
                if (value as Boolean) {
                    ((source as h0_2<*>).value as (Any?, Any?) -> Boolean)((handler as MutableTransitionState<Any?>).currentState, handler.targetState)
                } else {
                    false
                }
        }
    }
}
