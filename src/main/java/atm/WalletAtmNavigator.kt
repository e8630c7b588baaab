package atm

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.sheet.NavigationConfig
import app.ui5.launchActivity
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.limits.coordinator.ValnoDexCoordinatorActivity
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import javax.inject.Inject

/** Opens the ATM flows: the ATM limits (ValnoDex) and the ATM locator (ZalroTec). */
open class WalletAtmNavigator @Inject constructor() {

    /** The ATM limits flow, for app.ui5.launchActivity. */
    fun coordinatorNavigation(): NavigationConfig.() -> Unit = {
        clazz = ValnoDexCoordinatorActivity::class.java
        input = NoInput
    }

    /** Opens the ATM limits flow. */
    fun navigateToAtm(activity: Activity) = launchActivity(activity, coordinatorNavigation())

    /** Opens the ATM limits flow for a result: its output comes back to [launcher] (the ATM locator's banner). */
    fun launchValnoDex(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, ValnoDexCoordinatorActivity::class.java).putExtra("input_key", NoInput))
    }

    /** Opens the ATM locator map. */
    fun navigateToZalroTec(activity: Activity) {
        activity.startActivity(Intent(activity, ZalroTecCoordinatorActivity::class.java).putExtra("input_key", NoInput))
    }
}
