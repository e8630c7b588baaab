/*
 * Fills a ScreenConfig for one savings screen when invoked. The branch is picked by kind, and that
 * screen's data is read by casting params to the matching navigation event. Each branch sets the
 * fragment class, its input and the animation assigned to coordinator; only the landing branch
 * also makes the screen cancelable. Callers must pair kind with the right event subtype: kind 2
 * with a NavigateToEdit event fails the cast with ClassCastException.
 */
package app.savings.coordinator

import app.navigation.sheet.ScreenConfig
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsInput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment

internal class FragmentNavigation(
  @JvmField val params: SavingsNavEvent,
  // Selects which fragment the screen config is filled for.
  @JvmField val kind: Int,
) : (ScreenConfig) -> Unit {
  override fun invoke(screenConfig: ScreenConfig) {
    // Kinds 0 to 3 pick landing, edit, goal details and auto-contributions; every other value,
    // such as 4 or -1, falls through to the confirmation screen.
    when (kind) {
      0 -> screenConfig.apply {
        val flags = SavingsCoordinatorActivity.initialFlags
        clazz = SavingsLandingFragment::class.java
        cancelable = true
        input = (params as NavigateToLanding).input
        coordinator = (params as NavigateToLanding).animationType
      }
      1 -> screenConfig.apply {
        val flags = SavingsCoordinatorActivity.initialFlags
        clazz = SavingsEditFragment::class.java
        // Edit ignores any animation on its event and always presents.
        coordinator = AnimationType.Present
        input = SavingsEditInput((params as NavigateToEdit).savingsGoal)
      }
      2 -> screenConfig.apply {
        val flags = SavingsCoordinatorActivity.initialFlags
        clazz = GoalDetailsFragment::class.java
        coordinator = (params as NavigateToGoalDetails).animationType
        // Goal details input takes the onboarding flag, the goal and the back-button flag, in that
        // constructor order.
        input = (params as NavigateToGoalDetails).let {
          GoalDetailsInput(
            it.forOnboarding,
            it.savingsGoal,
            it.showBack,
          )
        }
      }
      3 -> screenConfig.apply {
        val flags = SavingsCoordinatorActivity.initialFlags
        clazz = AutoContributionsFragment::class.java
        coordinator = (params as NavigateToAutoContributions).animationType
        input = AutoContributionsInput(
          (params as NavigateToAutoContributions).savingsGoal,
          (params as NavigateToAutoContributions).showBack
        )
      }
      else -> screenConfig.apply {
        val flags = SavingsCoordinatorActivity.initialFlags
        clazz = SavingsConfirmationFragment::class.java
        input = (params as NavigateToConfirmation).input
        // Confirmation always pushes, whatever the event carries.
        coordinator = AnimationType.Push
      }
    }
  }
}
