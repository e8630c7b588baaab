package app.savings.coordinator

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity

// kind 0 gives the factory, 1 the store, any other kind the creation extras.
internal class ActivityViewModelAccessor(
    private val activity: SavingsCoordinatorActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Each call reads the activity property afresh, so nothing is cached here.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
