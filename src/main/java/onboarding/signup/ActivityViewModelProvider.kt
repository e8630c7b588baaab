/*
 * Exposes one of a SignUpCoordinatorActivity's view model accessors as a no-argument function,
 * with the accessor chosen by a fixed index.
 */
package onboarding.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity

/**
 * Supplies the activity's view model pieces.
 * index: 0=defaultViewModelProviderFactory,1=viewModelStore, else=defaultViewModelCreationExtras.
 */
internal class ActivityViewModelProvider(
  private val activity: SignUpCoordinatorActivity,
  private val index: Int,
) : Function0<Any> {
  /**
   * The property is read on every call rather than captured when the provider is constructed.
   */
  override fun invoke(): Any {
    return activity.run {
      when (index) {
        0 -> defaultViewModelProviderFactory
        1 -> viewModelStore
        else -> defaultViewModelCreationExtras
      }
    }
  }
}
