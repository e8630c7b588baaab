package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity

// kind: 0 provider factory, 1 view model store, anything else creation extras.
class ViewModelAccessor(
    private val activity: ValsaVexCoordinatorActivity,
    private val kind: Int,
) : Function0<Any> {
    /**
     * The result type is Any, so callers must cast to the type matching the kind they passed.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
