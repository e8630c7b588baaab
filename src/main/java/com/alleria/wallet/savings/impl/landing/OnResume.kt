package com.alleria.wallet.savings.impl.landing

import com.alleria.models.api.wallet.savings.SavingsGoal

/**
 * The landing screen was resumed with [savingsGoal].
 *
 * @property savingsGoal The current savings goal
 */
data class OnResume(val savingsGoal: SavingsGoal) : LandingAction
