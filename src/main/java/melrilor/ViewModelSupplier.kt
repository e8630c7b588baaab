/*
 * Gives the deposit activity's view model factory, store or creation extras by index; any index
 * beyond 1 gives the extras.
 */
package melrilor

import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity

class ViewModelSupplier(
  private val activity: DepositCoordinatorActivity,
  private val functionIndex: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    return when (functionIndex) {
      0 -> activity.defaultViewModelProviderFactory
      1 -> activity.viewModelStore
      else -> activity.defaultViewModelCreationExtras
    }
  }
}
