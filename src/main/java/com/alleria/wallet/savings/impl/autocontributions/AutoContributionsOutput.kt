/*
 * These are the results the screen reports to its caller through sendOutput: a back press, a close
 * press, or Finish, which carries the updated savings goal and a string resource ID for a success
 * toast.
 */
package com.alleria.wallet.savings.impl.autocontributions

import app.dialog.state.ParcelableEvent
import androidx.annotation.StringRes
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

sealed interface AutoContributionsOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : AutoContributionsOutput

    @Parcelize
    data object CloseClicked : AutoContributionsOutput

    @Parcelize
    data class Finish(
        val updatedSavingsGoal: SavingsGoal,
        @StringRes val successToastRes: Int,
    ) : AutoContributionsOutput
}
