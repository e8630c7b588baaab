/*
 * Supplies one ViewModel lookup piece from the activity on each call, chosen by kind: 0 gives the
 * default factory, 1 the ViewModel store, and any other value the default creation extras.
 */
package coordinator

import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity

internal class ActivityViewModelSource(val activity: WhiteLabelOnboardingCoordinatorActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
