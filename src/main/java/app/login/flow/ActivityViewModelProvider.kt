package app.login.flow

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

/**
 * Supplies one of three view model dependencies chosen by id.
 */
internal class ActivityViewModelProvider(
    private val activity: LoginCoordinatorActivity,
    // Selects which view model dependency of the activity is supplied.
    private val id: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
