package claimaccount

import android.app.Activity
import com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorInput

/**
 * Opens the claim-account flow for a claim deep link (v2 or v3); the link is handed over as the
 * coordinator's input.
 */
class ClaimAccountNavigator {
    fun launchActivity(activity: Activity, deepLink: ClaimWalletAccountDeepLink) {
        app.ui5.launchActivity(activity) {
            clazz = ClaimAccountCoordinatorActivity::class.java
            input = ClaimAccountCoordinatorInput(deepLink)
        }
    }
}
