package app.state

import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies one ViewModel dependency chosen by index: 0 factory, 1 store, otherwise creation
 * extras.
 */
class ActivityViewModelAccessor(
    private val activity: BranchOnboardingCoordinatorActivity,
    private val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any index other than 0 or 1 falls through to the creation extras.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
