/*
 * Reducer that copies the coordinator state with the goal taken from a GoalDetailsOutput.Finish;
 * when kind is not 0 it also sets isOnboarding to false. A null output or any other output subtype
 * fails the cast and throws.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput

internal class GoalDetailsStateUpdate(
  @JvmField val output: GoalDetailsOutput?,
  // 0 only replaces the goal; any other value also clears isOnboarding.
  @JvmField val kind: Int,
) : (SavingsCoordinatorStateHolder) -> SavingsCoordinatorStateHolder {
  override fun invoke(input: SavingsCoordinatorStateHolder): SavingsCoordinatorStateHolder = when (kind) {
    0 -> input.copy(
      savingsGoal = (output as GoalDetailsOutput.Finish).savingsGoal
    )
    else -> input.copy(
      isOnboarding = false,
      savingsGoal = (output as GoalDetailsOutput.Finish).savingsGoal
    )
  }
}
