package googlepay

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import javax.inject.Inject

/** Starts the Google Pay flow (GooglePayCoordinatorActivity) for a flow type; its result comes back through the launcher. */
class WalletGooglePayNavigator @Inject constructor() {

    fun navigateToGooglePay(activity: Activity, result: ActivityResultLauncher<Intent>?, flowType: GooglePayFlowType) {
        launchActivity(activity) {
            clazz = GooglePayCoordinatorActivity::class.java
            input = GooglePayCoordinatorInput(flowType)
            launcher = result
        }
    }

    /** Same as [navigateToGooglePay] (the onboarding's name). */
    fun launch(activity: Activity, result: ActivityResultLauncher<Intent>?, flowType: GooglePayFlowType) =
        navigateToGooglePay(activity, result, flowType)
}
