package login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

/**
 * Opens the log-in flow; its result (the coordinator's output) comes back through [launcher].
 */
class LoginNavigator {

    fun startLogin(activity: Activity, launcher: ActivityResultLauncher<Intent>?, fromExternalSignup: Boolean = false) {
        launchActivity(activity) {
            clazz = LoginCoordinatorActivity::class.java
            input = LoginCoordinatorInput(fromExternalSignup)
            this.launcher = launcher
        }
    }
}
