/*
 * Parcelable screen input with an optional savings goal and flags for onboarding mode and back
 * visibility.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class GoalDetailsInput(
   val forOnboarding: Boolean,
   val savingsGoal: SavingsGoal?,
   val showBack: Boolean
) : ParcelableState
