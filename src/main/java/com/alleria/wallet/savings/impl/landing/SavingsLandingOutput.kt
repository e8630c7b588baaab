package com.alleria.wallet.savings.impl.landing

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

/**
 * Marker for events the landing screen emits.
 */
interface SavingsLandingOutput : ParcelableEvent {

    @Parcelize
    data object AutoContributionsChipClicked : SavingsLandingOutput

    @Parcelize
    data object BackClicked : SavingsLandingOutput

    @Parcelize
    data object CashOutClicked : SavingsLandingOutput

    @Parcelize
    data object ContributeClicked : SavingsLandingOutput

    @Parcelize
    data class EditClicked(val savingsGoal: SavingsGoal) : SavingsLandingOutput

    @Parcelize
    data object UpdateGoalClicked : SavingsLandingOutput
}
