/*
 * Returns, by requestCode, one of the activity's view-model pieces: 0 the factory, 1 the store,
 * any other value the creation extras.
 */
package app.onboarding.state

import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity

class ActivityStoreProvider(
    private val activity: ClaimAccountCoordinatorActivity,
    private val requestCode: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (requestCode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
