package app.savings.coordinator

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState

/**
 * The wrapped output is nullable, so handlers must accept null.
 */
internal data class HandleGoalDetailsOutput(val output: GoalDetailsViewState?) : SavingsOutput
