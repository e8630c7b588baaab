package onboarding

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorInput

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
}
