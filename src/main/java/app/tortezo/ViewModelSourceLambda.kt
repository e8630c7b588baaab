/*
 * Supplies the activity's view model factory for kind 0, its view model store for kind 1, and its
 * creation extras for any other kind.
 */
package app.tortezo

import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity

class ViewModelSourceLambda(
    val activity: TorteZoCoordinatorActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
