package valvirix

import android.app.Activity
import app.ui5.launchActivity
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import com.alleria.valvirix.impl.coordinator.LaunchLockCoordinatorActivity
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class ValviRixLauncher {
    fun launchIfSupported(
        activity: Activity,
        mode: ValviRixCoordinatorInput,
        models: ActivityResultLauncher<Intent>?
    ) {
        // Nothing is launched once the activity is no longer alive, so the call is silently
        // dropped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            launchActivity(activity) {
                // The launch lock is the app-start variant of the passcode lock.
                clazz = if (mode.fromAppLaunch) LaunchLockCoordinatorActivity::class.java else ValviRixCoordinatorActivity::class.java
                input = mode
                launcher = models
            }
        }
    }

    /**
     * Opens the passcode flow [context] names from [activity]. UPDATE is the lock the app shows at
     * launch: it can't be cancelled and hides the content until the passcode is entered.
     */
    fun launch(activity: Activity, context: PasscodeHostContext) {
        when (context) {
            PasscodeHostContext.UPDATE -> launchIfSupported(
                activity,
                ValviRixCoordinatorInput(allowCancel = false, blockContent = true, fromAppLaunch = true),
                null,
            )
        }
    }

    /** Shows the launch passcode lock over [activity]. */
    fun valviRix(activity: Activity) = launch(activity, PasscodeHostContext.UPDATE)
}

/** The passcode flows a host can ask [ValviRixLauncher.launch] for. */
enum class PasscodeHostContext {
    UPDATE,
}
