package app.support.nav

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity

// Supplies the activity's view model factory, store or creation extras, chosen by index.
class ViewModelLookup(
    private val activity: ContactSupportCoordinatorActivity,
    private val index: Int,
) : () -> Any {

    /**
     * Index 0 gives the factory, 1 the store, and any other value, negative included, the creation
     * extras.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
