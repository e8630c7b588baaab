package app.auth5

import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity

// Supplies the activity's view model factory (0), store (1) or creation extras (other kinds).
class ViewModelProviderLambda(
    val activity: PlaidCoordinatorActivity,
    val kind: Int
) : () -> Any {
    /**
     * Any kind other than 0 or 1 yields the creation extras, never an error.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
