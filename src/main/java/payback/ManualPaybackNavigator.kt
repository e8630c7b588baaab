package payback

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchScreen
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorActivity
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType

/** Opens the manual payback flow; its result comes back through the caller's launcher. */
open class ManualPaybackNavigator {

    fun navigateToManualPayback(
        activity: Activity,
        outstandingTransactions: List<android.os.Parcelable>,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        launchScreen(activity) {
            clazz = ManualPaybackCoordinatorActivity::class.java
            input = ManualPaybackCoordinatorInput(ArrayList(outstandingTransactions))
            animationType = AnimationType.Present
            this.launcher = launcher
        }
    }
}
