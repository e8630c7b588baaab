/*
 * Navigation event carrying a changed savings goal and an optional card account.
 */
package app.savings.coordinator

import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal

data class UpdateFragmentData(
  val updatedSavingsGoal: SavingsGoal,
  val updatedCardAccount: CardAccount?,
) : SavingsNavEvent
