package app.cardactivation.actions

import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity

// Supplies the activity's view model factory (kind 0), store (kind 1) or creation extras (any other kind) on demand
class CardActivationViewModelAccessor(
    private val activity: CardActivationCoordinatorActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * Read on each call rather than cached, so values reflect the activity at that moment; any
     * kind above 1 gives the extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
