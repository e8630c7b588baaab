package valvirix

import android.app.Activity
import app.signup.compose.isActivityAlive
import app.ui5.launchActivity
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import com.alleria.valvirix.impl.coordinator.LaunchLockCoordinatorActivity
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity
import navigation.NavigationArgs

class ValviRixLauncher {
    fun launchIfSupported(
        activity: Activity,
        mode: ValviRixCoordinatorInput,
        models: NavigationArgs?
    ) {
        // Nothing is launched once the activity is no longer alive, so the call is silently
        // dropped.
        if (activity.isActivityAlive()) {
            launchActivity(activity) {
                // The launch lock is the app-start variant of the passcode lock.
                clazz = if (mode.fromAppLaunch) LaunchLockCoordinatorActivity::class.java else ValviRixCoordinatorActivity::class.java
                input = mode
                launcher = models
            }
        }
    }
}
