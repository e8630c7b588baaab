/*
 * Parcelable events the screen emits. Back and close carry no data, while Finish carries the
 * resulting goal and an optional toast string resource, which defaults to null.
 */
package com.alleria.wallet.savings.impl.goaldetails

import app.dialog.state.ParcelableEvent
import androidx.annotation.StringRes
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

sealed interface GoalDetailsOutput : ParcelableEvent {

   @Parcelize
   data object BackClicked : GoalDetailsOutput

   @Parcelize
   data object CloseClicked : GoalDetailsOutput

   @Parcelize
   data class Finish(
      val savingsGoal: SavingsGoal,
      @StringRes val toastMessageRes: Int? = null
   ) : GoalDetailsOutput
}
