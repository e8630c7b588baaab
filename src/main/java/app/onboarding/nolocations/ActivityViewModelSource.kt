package app.onboarding.nolocations

import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

/**
 * Supplies the activity's view model factory (kind 0), view model store (kind 1)
 * or creation extras (any other kind).
 */
internal class ActivityViewModelSource(
    private val activity: NoLocationsCoordinatorActivity,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kind picks which ViewModelProvider ingredient to hand back, so one class serves all three
     * lazy suppliers.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
