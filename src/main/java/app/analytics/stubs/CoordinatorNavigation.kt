package app.analytics.stubs

import app.navigation.sheet.NavigationConfig
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.limits.coordinator.ValnoDexCoordinatorActivity
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

// index picks the coordinator screen to open: 0 = ATM limits, 1 = add/update card, otherwise wallet requirements.
class CoordinatorNavigation(
    private val input: ActivityResultLauncher<Intent>,
    private val index: Int,
) : (NavigationConfig) -> Unit {
    /**
     * Every branch sets clazz, launcher and animationType, so the config is fully populated
     * whichever index arrives; any index other than 0 or 1, including negatives, falls to wallet
     * requirements.
     */
    override fun invoke(config: NavigationConfig) {
        when (index) {
            // The ATM limits branch leaves input untouched, so it keeps whatever value the
            // config already held, unlike the other two branches which set NoInput.
            0 -> config.apply {
                clazz = ValnoDexCoordinatorActivity::class.java
                launcher = this@CoordinatorNavigation.input
                // All three screens use AnimationType.Present; changing one branch changes only
                // that screen's transition.
                animationType = AnimationType.Present
            }
            1 -> config.apply {
                clazz = WelraVoCoordinatorActivity::class.java
                this.input = NoInput
                animationType = AnimationType.Present
                launcher = this@CoordinatorNavigation.input
            }
            else -> config.apply {
                clazz = WalletRequirementsCoordinatorActivity::class.java
                this.input = NoInput
                launcher = this@CoordinatorNavigation.input
                animationType = AnimationType.Present
            }
        }
    }
}
