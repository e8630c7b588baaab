/*
 * A parcelable snapshot of the savings flow, holding the onboarding and contribute flags, an
 * optional goal and a card account, used as a DialogType.
 */
package com.alleria.wallet.savings.impl.coordinator

import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class SavingsCoordinatorStateHolder(
    val isOnboarding: Boolean,
    val savingsGoal: SavingsGoal?,
    val isContributeFlow: Boolean,
    val cardAccount: CardAccount,
) : DialogType
