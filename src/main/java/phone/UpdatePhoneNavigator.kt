package phone

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Opens the update-phone flow (UpdatePhoneCoordinatorActivity), presented from below. With a
 * result launcher its OK result means the phone number was updated. The edit-profile screen
 * hands over the confirmed passcode and the current number; the claim-account flow passes neither.
 */
open class UpdatePhoneNavigator @Inject constructor() {

    fun launchUpdatePhone(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>?,
        passcode: String? = null,
        phoneNumber: String? = null,
    ) = launchActivity(activity) {
        clazz = UpdatePhoneCoordinatorActivity::class.java
        animationType = AnimationType.Present
        input = UpdatePhoneCoordinatorInput(phoneNumber = phoneNumber, passcode = passcode)
        launcher = resultLauncher
    }
}
