/*
 * Parcelable dialog-type holder with a nullable goal and the same flags as the input. StateUpdater
 * modes 0 and 1 replace its goal.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class GoalDetailsStateHolder(
   val savingsGoal: SavingsGoal?,
   val forOnboarding: Boolean,
   val showBack: Boolean
) : DialogType
