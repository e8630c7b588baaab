/*
 * Fills a ScreenConfig for a pushed screen, choosing the fragment class and its input by index.
 * The index and the destination type must be chosen together by the caller.
 */
package app.updateemail.coordinator

import app.navigation.sheet.ScreenConfig
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.securitycheck.impl.SecurityCheckFragment

internal class NavigationAction(
  private val activity: UpdateEmailCoordinatorActivity,
  private val destination: EmailNavigation,
  private val index: Int,
) : (ScreenConfig) -> Unit {

  // Index 0 opens the security check, any other index the generic simple screen.
  override fun invoke(config: ScreenConfig) {
    when (index) {
      0 -> with(config) {
        activity.securityCheckNavigator
        clazz = SecurityCheckFragment::class.java
        // Throws ClassCastException unless index 0 comes with a NavigateToSecurityCheck
        // destination.
        input = (destination as NavigateToSecurityCheck).input
        coordinator = AnimationType.Push
      }
      else -> with(config) {
        activity.genericNavigator
        clazz = GenericSimpleFragment::class.java
        // Any index other than 0 needs a NavigateToGenericSimple destination, or this cast throws.
        input = (destination as NavigateToGenericSimple).input
        coordinator = AnimationType.Push
      }
    }
  }
}
