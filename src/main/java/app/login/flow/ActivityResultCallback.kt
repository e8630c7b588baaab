/*
 * Turns an activity result into a login event on the coordinator activity's view model. The
 * result's contents are ignored, and only the constructor id picks the event.
 */
package app.login.flow

import app.result.ActivityResult
import app.result.ResultCallback
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

class ActivityResultCallback(
    private val activity: LoginCoordinatorActivity,
    // Selects which of the activity's result handlers this instance acts as.
    private val id: Int,
) : ResultCallback<ActivityResult> {
    override fun onResult(activityResult: ActivityResult) {
        // Id 0 sends RetryAction, and any other id, including negative ones, sends
        // CloseClickedAction.
        when (id) {
            0 -> activity.viewModel.sendEvent(LoginAction.RetryAction)
            else -> activity.viewModel.sendEvent(LoginAction.CloseClickedAction)
        }
    }
}
