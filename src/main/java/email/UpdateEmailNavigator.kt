package email

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Opens the update-email flow (UpdateEmailCoordinatorActivity), presented from below. With a
 * result launcher its result carries the flow's UpdateEmailCoordinatorOutput.
 */
open class UpdateEmailNavigator @Inject constructor() {

    fun launchUpdateEmail(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>?,
        input: UpdateEmailCoordinatorInput,
    ) = launchActivity(activity) {
        clazz = UpdateEmailCoordinatorActivity::class.java
        animationType = AnimationType.Present
        this.input = input
        launcher = resultLauncher
    }
}
