package advance

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchScreen
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType

/** Opens the pay advance flow; its BriraDexCoordinatorOutput comes back through the caller's launcher. */
open class EwaAdvanceNavigator {

    internal fun navigateToBriraDex(
        activity: Activity,
        input: BriraDexCoordinatorInput,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        launchScreen(activity) {
            clazz = BriraDexCoordinatorActivity::class.java
            this.input = input
            animationType = AnimationType.Present
            this.launcher = launcher
        }
    }
}
