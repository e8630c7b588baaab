package address

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Opens the update-address flow (UpdateAddressCoordinatorActivity) from the profile: the full flow
 * (address search first) with no address given. With a result launcher its result carries the
 * flow's UpdateAddressCoordinatorOutput.
 */
open class UpdateAddressNavigator @Inject constructor() {

    fun launchUpdateAddress(
        activity: Activity,
        result: ActivityResultLauncher<Intent>?,
    ) = launchActivity(activity) {
        clazz = UpdateAddressCoordinatorActivity::class.java
        animationType = AnimationType.Present
        input = UpdateAddressCoordinatorInput()
        launcher = result
    }
}
