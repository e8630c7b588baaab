/*
 * Returns one of the activity's view-model lookups on each call: variant 0 gives the provider
 * factory, 1 the store, and any other value the creation extras.
 */
package app.briradex.coordinator

import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity

internal class ActivityViewModelGetter(
    val coordinatorActivity: BriraDexCoordinatorActivity,
    val variant: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
            0 -> coordinatorActivity.defaultViewModelProviderFactory
            1 -> coordinatorActivity.viewModelStore
            else -> coordinatorActivity.defaultViewModelCreationExtras
        }
    }
}
