package app.evvatia

import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.blocker.EvvaTiaOutput

/**
 * Handles the supplied [BlockerAction] by tracking events or emitting effects.
 */
internal suspend fun EvvaTiaViewModel.handleAction(action: BlockerAction) {
    // AcceptAction reads the blocker from the input, not the state holder, so it always reflects
    // the blocker the screen opened with.
    when (action) {
        is AcceptAction -> when (val blocker = inputState().blocker) {
            is EvvaTia.LocationAccess -> eventTracker.trackEvent("rewards:locationAccess|root:pageview")
            is EvvaTia.Error -> emit(LogTabError(dialogContent = blocker.dialogContent))
            else -> {} // No-op
        }

        is AdvanceDetailsAction -> emit(SendOutput(EvvaTiaOutput.Finish))
        is CallbackAction -> emit(CallbackEffect)
        is DecisionEventAction -> emit(SendOutput(EvvaTiaOutput.ErrorTryAgain))
        is HandlePermissionResult -> handlePermissionResult(action.permissionResult)
    }
}
