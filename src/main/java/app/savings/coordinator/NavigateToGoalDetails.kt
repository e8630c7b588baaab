/*
 * Navigation event for goal details where the goal may be null and all four values must be given.
 */
package app.savings.coordinator

import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.configuration.AnimationType

internal data class NavigateToGoalDetails(
    val forOnboarding: Boolean,
    val savingsGoal: SavingsGoal?,
    val showBack: Boolean,
    val animationType: AnimationType,
) : SavingsNavEvent
