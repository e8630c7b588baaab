package app.passcode2

import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity

// Kind selects which of the activity's view model sources is returned.
class ActivityViewModelSource(private val activity:
    ValviRixCoordinatorActivity, private val kind: Int) : () -> Any {
  /**
   * Kind 0 gives the factory, 1 the store, and any other value the creation extras.
   */
  override fun invoke() =
      when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
      }
}
