/*
 * Events the edit screen sends back: the auto-contribution and close taps carry no data, while an
 * edit-goal tap carries the goal to edit.
 */
package com.alleria.wallet.savings.impl.edit

import com.alleria.models.api.wallet.savings.SavingsGoal
import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

public sealed interface SavingsEditOutput : ParcelableEvent {

    @Parcelize
    public data object AutoContributionClicked : SavingsEditOutput

    @Parcelize
    public data object CloseClicked : SavingsEditOutput

    @Parcelize
    public data class EditGoalClicked(
        public val savingsGoal: SavingsGoal,
    ) : SavingsEditOutput
}
