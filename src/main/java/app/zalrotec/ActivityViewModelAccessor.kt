package app.zalrotec

import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity

// Supplies the factory, store or creation extras for the activity's view model.
internal class ActivityViewModelAccessor(
    private val activity: ZalroTecCoordinatorActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns the factory, 1 returns the store, and any other value returns the creation
     * extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
