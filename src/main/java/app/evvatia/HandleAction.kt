/*
 * Routes each blocker action on the view model's dispatcher coroutine. Accept depends on the
 * current blocker, the three button actions each emit a single effect, and permission results go
 * to handlePermissionResult.
 */
package app.evvatia

import com.alleria.rewards.impl.blocker.Error
import com.alleria.rewards.impl.blocker.ErrorTryAgain
import com.alleria.rewards.impl.blocker.Finish
import com.alleria.rewards.impl.blocker.LocationAccess
import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.blocker.EvvaTiaOutput

/**
 * Handles the supplied [BlockerAction] by tracking events or emitting effects.
 */
internal suspend fun EvvaTiaViewModel.handleAction(action: BlockerAction) {
    // currentState() is read when the coroutine runs, so any blocker other than LocationAccess or
    // Error makes Accept do nothing.
    when (action) {
        is AcceptAction -> when (val blocker = currentState().blocker) {
            is LocationAccess -> eventTracker.trackEvent("rewards:locationAccess|root:pageview")
            is Error -> sendEffect(LogTabError(dialogContent = blocker.dialogContent))
            else -> {} // No-op
        }

        is AdvanceDetailsAction -> sendEffect(SendOutput(Finish))
        is CallbackAction -> sendEffect(RequestLocationPermission)
        is DecisionEventAction -> sendEffect(SendOutput(ErrorTryAgain))
        is HandlePermissionResult -> handlePermissionResult(action.permissionResult)
    }
}
