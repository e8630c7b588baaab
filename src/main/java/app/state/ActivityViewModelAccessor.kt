/*
 * Returns one of the activity's view-model parts on each call: index 0 gives the provider factory,
 * 1 the store, and any other index the creation extras, cast unchecked to T.
 */
package app.state

import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity

class ActivityViewModelAccessor<T>(
    private val activity: BranchOnboardingCoordinatorActivity,
    private val index: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        } as T
    }
}
