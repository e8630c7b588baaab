/*
 * Results the SSN entry screen hands to its caller, each parcelable so it can be passed on.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

import android.os.Parcelable
import com.alleria.models.api.wallet.AccountReservation
import kotlinx.parcelize.Parcelize

sealed interface SsnEntryOutput : SsnEntryEvent {

    @Parcelize
    data object BackClicked : SsnEntryOutput

    @Parcelize
    data object CloseClicked : SsnEntryOutput

    /**
     * Carries the account reservation together with the SSN last four digits.
     */
    @Parcelize
    data class Continue(
        val accountReservation: AccountReservation,
        val ssnLastFour: String,
    ) : SsnEntryOutput

    @Parcelize
    data object NavigateToAccountAlreadyActive : SsnEntryOutput
}
