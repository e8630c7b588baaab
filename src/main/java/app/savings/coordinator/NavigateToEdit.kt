/*
 * Navigation event carrying the savings goal to edit, which is never null.
 */
package app.savings.coordinator

import com.alleria.models.api.wallet.savings.SavingsGoal

internal data class NavigateToEdit(val savingsGoal: SavingsGoal) : SavingsNavEvent
