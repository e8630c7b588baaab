package app.connectedaccounts.bridge

import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity

// Supplies the activity's view model factory, store or creation extras, picked by index.
internal class ActivityViewModelAccessor(
    val activity: ConnectedAccountsCoordinatorActivity,
    val accessorIndex: Int
) : () -> Any {
    /**
     * Index 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any {
        return when (accessorIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
