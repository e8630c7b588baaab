/*
 * Lets one zero-argument lambda class serve as the lazy source for any of the three view-model
 * lookups the onboarding activity needs, with the kind given at construction choosing which.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view-model factory (0), store (1) or creation extras (any other kind).
internal class ActivityViewModelAccessor(val activity: WalletOnboardingCoordinatorActivity, val kind: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Any kind other than 0 or 1, such as 2 or -1, falls through to the creation extras.
        return if (this.kind != 0) {
            if (this.kind != 1) {
                activity.defaultViewModelCreationExtras
            } else {
                activity.viewModelStore
            }
        } else {
            activity.defaultViewModelProviderFactory
        }
    }
}
