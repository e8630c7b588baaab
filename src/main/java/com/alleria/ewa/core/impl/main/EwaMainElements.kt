package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo
import kotlinx.parcelize.Parcelize

/** The header of the pay-advance tab: the employer's name. */
@Parcelize
data class Header(val orgName: String?) : Parcelable

/** One row of the pay-advance tab. */
sealed interface EwaMainViewActionModel {
    /** What can be advanced now and what is owed, with the next pay day. */
    data class BalanceElement(
        val availableToday: Double,
        val availableInPayPeriod: Double,
        val amountOwedInCents: Int,
        val nextPayDay: String,
    ) : EwaMainViewActionModel

    /** One requirement of the pay advance and whether it is met. */
    data class RequirementElement(val name: String, val message: String, val isMet: Boolean) : EwaMainViewActionModel

    /** One earlier advance. */
    data class TransactionElement(val transaction: EwaTransaction) : EwaMainViewActionModel
}

/** What the user does on the pay-advance tab. */
sealed interface EwaMainAction {
    data object GetAdvanceClicked : EwaMainAction
    data object PayBackEarlyClicked : EwaMainAction
    data object QualificationsClicked : EwaMainAction
    data object SeeAllTransactionsClicked : EwaMainAction
    data object HelpClicked : EwaMainAction
    data class TransactionClicked(val transaction: EwaTransaction) : EwaMainAction
}

/** Reloads the tab; [qualificationsInfo] is used as is when given, else fetched again. */
data class RetryAction(val qualificationsInfo: QualificationsInfo?)

/** The wallet balance can't cover the payback. */
data object ShowInsufficientFunds : NavigationEvent
