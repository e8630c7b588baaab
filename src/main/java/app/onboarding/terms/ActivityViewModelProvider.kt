package app.onboarding.terms

import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity

/**
 * Supplies the activity's view model provider factory (0), view model store (1)
 * or view model creation extras (any other type).
 */
class ActivityViewModelProvider(
    val activity: UnacceptedTermsCoordinatorActivity,
    val type: Int
) : () -> Any {
    /**
     * Any type code other than 0 or 1 yields the creation extras, so an unexpected code still
     * returns a value rather than failing.
     */
    override operator fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
