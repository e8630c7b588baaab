package app.withdraw.coordinator

import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory (0), view model store (1) or creation extras (any other index)
public class WithdrawActivityViewModelAccessor(public val accessor: WithdrawCoordinatorActivity, public val index: Int)
    : Lambda<Any>(0), Function0<Any> {
  /**
   * Index 0 gives the factory and 1 the store; every other value, including negatives, gives the
   * creation extras.
   */
  public override operator fun invoke(): Any = when (index) {
    0 -> accessor.defaultViewModelProviderFactory
    1 -> accessor.viewModelStore
    else -> accessor.defaultViewModelCreationExtras
  }
}
