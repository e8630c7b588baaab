package app.walletonboarding

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui5.launchActivity
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity

/** Starts the wallet onboarding flow and the wallet requirements flow; each reports back through [result]. */
open class WalletOnboardingNavigator {

    fun navigateToWalletOnboarding(activity: Activity, result: ActivityResultLauncher<Intent>?, input: WalletOnboardingCoordinatorInput) {
        launchActivity(activity) {
            clazz = WalletOnboardingCoordinatorActivity::class.java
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
