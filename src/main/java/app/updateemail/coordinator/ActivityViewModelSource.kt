/*
 * Picks one piece of the activity's view-model setup by index: 0 gives the provider factory, 1 the
 * store, any other index the creation extras.
 */
package app.updateemail.coordinator

import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity

internal class ActivityViewModelSource(
  private val activity: UpdateEmailCoordinatorActivity,
  private val index: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (index) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
  }
}
