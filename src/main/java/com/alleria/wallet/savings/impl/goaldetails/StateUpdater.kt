/*
 * A function object that returns a copy of a state holder with savingsGoal replaced, choosing the
 * holder type by mode. The holder passed in is not modified.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder

// Modes 0 and 1 update a GoalDetailsStateHolder, any other mode a SavingsCoordinatorStateHolder.
internal class StateUpdater(
   private val savingsGoal: SavingsGoal?,
   private val mode: Int,
): Function1<Any?, Any> {
   /**
    * The cast is unchecked. For example, mode 2 given a SavingsCoordinatorStateHolder returns its
    * copy, but mode 0 given that same holder throws, and so does a null holder.
    */
   override fun invoke(holder: Any?): Any = when (mode) {
      0 -> (holder as GoalDetailsStateHolder).copy(
         savingsGoal = savingsGoal
      )
      1 -> (holder as GoalDetailsStateHolder).copy(
         savingsGoal = savingsGoal
      )
      else -> (holder as SavingsCoordinatorStateHolder).copy(
         savingsGoal = savingsGoal
      )
   }
}
