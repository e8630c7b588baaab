/*
 * Returns one of three view-model pieces from the activity when invoked, chosen by kind: 0 the
 * default provider factory, 1 the store, and any other value the creation extras.
 */
package app.account.addressentry

import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity

class ActivityViewModelSource(
    private val activity: UpdateAddressCoordinatorActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
