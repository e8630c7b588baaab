package app.walletonboarding

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity

/** Starts the wallet onboarding flow and the wallet requirements flow; each reports back through [result]. */
open class WalletOnboardingNavigator {

    /**
     * The wallet onboarding coordinator activity, by name: this navigator is that module's entry
     * point for the other modules (home, sign-up, the DI root), which must not wait for it to build.
     */
    private val walletOnboardingActivity: Class<out Activity>
        get() = Class.forName("com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity").asSubclass(Activity::class.java)

    fun navigateToWalletOnboarding(activity: Activity, result: ActivityResultLauncher<Intent>?, input: WalletOnboardingCoordinatorInput) {
        launchActivity(activity) {
            clazz = walletOnboardingActivity
            this.input = input
            launcher = result
        }
    }

    fun navigateToWalletRequirements(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>?) {
        launchActivity(activity) {
            clazz = WalletRequirementsCoordinatorActivity::class.java
            input = NoInput
            launcher = resultLauncher
        }
    }
}
