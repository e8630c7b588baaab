/*
 * Supplies one of the activity's view-model sources through a zero-argument function, chosen by
 * kind.
 */
package app.directdeposit.coordinator

import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelSource(
    val activity: DirectDepositCoordinatorActivity,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Kind 0 gives the factory, 1 the store, and any other value the creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
