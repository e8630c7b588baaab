package onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorInput
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

/**
 * Opens the add-workplace flow; its result comes back through [launcher].
 */
class OnboardingLocationsNavigator {
    fun launchAddWorkplace(
        activity: Activity,
        disableBackNav: Boolean,
        noCurrentEmployer: Boolean,
        launcher: ActivityResultLauncher<Intent>?,
        flowReason: LocationSelectionFlow = LocationSelectionFlow.ADD_WORKPLACE,
    ) {
        app.ui5.launchActivity(activity) {
            clazz = AddWorkplaceCoordinatorActivity::class.java
            input = AddWorkplaceCoordinatorInput(disableBackNav, noCurrentEmployer, flowReason)
            this.launcher = launcher
        }
    }

    /** Opens the no-locations screen; from a context that is no activity it starts a new task. */
    fun navigateToLocations(context: Context) {
        val intent = Intent(context, NoLocationsCoordinatorActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
