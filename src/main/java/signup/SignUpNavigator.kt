package signup

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity

/**
 * Opens the sign-up flow with [input] (how it starts); with a [launcher] its output comes back
 * as an activity result.
 */
class SignUpNavigator {

    fun showOnActivity(activity: Activity, input: SignUpCoordinatorInput, launcher: ActivityResultLauncher<Intent>?) {
        launchActivity(activity) {
            clazz = SignUpCoordinatorActivity::class.java
            this.input = input
            this.launcher = launcher
        }
    }
}
