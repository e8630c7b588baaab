package valvirix

import android.app.Activity
import app.signup.compose.isActivityAlive
import app.ui5.launchActivity
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import navigation.NavigationArgs

class ValviRixLauncher {
    fun launchIfSupported(
        activity: Activity,
        mode: ValviRixCoordinatorInput,
        models: NavigationArgs
    ) {
        // Nothing is launched once the activity is no longer alive, so the call is silently
        // dropped.
        if (activity.isActivityAlive()) {
            activity.launchActivity {
                models.launch(mode)
            }
        }
    }
}
