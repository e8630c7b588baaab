/*
 * Wraps the goal details output, possibly null, as a SavingsOutput for handleOutput.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput

internal data class HandleGoalDetailsOutput(val output: GoalDetailsOutput?) : SavingsOutput
