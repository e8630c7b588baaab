/*
 * Returns one of three view-model pieces of the held activity, chosen by the type code: 0 gives
 * the factory, 1 the store, and any other value the creation extras.
 */
package app.statements.flow

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity

class ActivityViewModelAccessor(private val activity: StatementsCoordinatorActivity, private val type: Int): () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
