/*
 * Navigation event carrying a savings goal, by default showing back and using the Present
 * animation.
 */
package app.savings.coordinator

import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.configuration.AnimationType

internal data class NavigateToAutoContributions(
    val savingsGoal: SavingsGoal,
    val showBack: Boolean = true,
    val animationType: AnimationType = AnimationType.Present,
) : SavingsNavEvent
