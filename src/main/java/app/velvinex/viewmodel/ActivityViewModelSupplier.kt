package app.velvinex.viewmodel

import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity

/**
 * Supplies the default view-model factory ([kind] 0), the view-model store ([kind] 1)
 * or the default creation extras (any other [kind]) of the given [activity].
 */
class ActivityViewModelSupplier(
    val activity: VelviNexCoordinatorActivity,
    val kind: Int,
) : () -> Any {
    /**
     * Each call reads the activity property afresh; any kind other than 0 or 1, negative values
     * included, yields the creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
