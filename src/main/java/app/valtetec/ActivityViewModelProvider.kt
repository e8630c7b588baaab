package app.valtetec

import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity

// kind 0 yields the view model factory, 1 the view model store, any other value the creation extras.
internal class ActivityViewModelProvider<out ACCOUNT_TYPE_UPGRADE_COORDINATOR_ACTIVITY : ValteTecCoordinatorActivity>(private val activity: ACCOUNT_TYPE_UPGRADE_COORDINATOR_ACTIVITY, private val kind: Int):
    () -> Any {
    /**
     * Any kind other than 0 or 1, including negatives, returns the creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
