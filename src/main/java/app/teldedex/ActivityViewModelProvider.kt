/*
 * Supplies one of the activity's view model parts, chosen by kind, each time it is invoked as a
 * function.
 */
package app.teldedex

import com.alleria.wallet.atm.impl.limits.coordinator.ValnoDexCoordinatorActivity

internal class ActivityViewModelProvider(
    private val activity: ValnoDexCoordinatorActivity,
    private val kind: Int,
) : () -> Any {
    // kind 0: factory, 1: view model store, otherwise: creation extras
    override fun invoke(): Any {
        // Any kind other than 0 or 1, negative numbers included, yields the creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
