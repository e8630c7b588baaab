package signup

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput

/**
 * Opens the sign-up flow with [input] (how it starts); with a [launcher] its output comes back
 * as an activity result.
 */
class SignUpNavigator {

    /**
     * The sign-up coordinator activity, by name: the navigator is the sign-up module's entry point
     * for the other modules (deep links, the DI root), which must not wait for that module to build.
     */
    private val signUpActivity: Class<out Activity>
        get() = Class.forName("com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity").asSubclass(Activity::class.java)

    fun showOnActivity(activity: Activity, input: SignUpCoordinatorInput, launcher: ActivityResultLauncher<Intent>?) {
        launchActivity(activity) {
            clazz = signUpActivity
            this.input = input
            this.launcher = launcher
        }
    }
}
