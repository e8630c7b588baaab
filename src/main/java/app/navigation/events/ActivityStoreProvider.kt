/*
 * Supplies one of the activity's view model factory, ViewModelStore or default creation extras,
 * chosen by index. Index 0 gives the factory and 1 gives the store; any other value gives the
 * extras.
 */
package app.navigation.events

import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity

internal class ActivityStoreProvider(
    private val activity: AddWorkplaceCoordinatorActivity,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any =
        when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.getViewModelStore()
            else -> activity.defaultViewModelCreationExtras
        }
}
