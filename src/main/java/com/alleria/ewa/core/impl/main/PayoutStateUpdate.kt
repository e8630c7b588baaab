/*
 * Builds a copy of the main state from payout limits, qualifications, balance and transactions. It
 * copies the limits, the formatted balance, the transaction history and the requirements. It also
 * derives two flags and the total outstanding amount.
 */
package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.ewa.TransactionBalance
import app.text3.CurrencyFormat

class PayoutStateUpdate(
    private val payoutLimits: PayoutLimits,
    private val qualifications: QualificationsInfo,
    private val balance: TransactionBalance,
    private val transactions: List<EwaTransaction>
) : (EwaMainStateHolder) -> EwaMainStateHolder {
    override fun invoke(it: EwaMainStateHolder): EwaMainStateHolder {
        val dailyLimit = payoutLimits.dailyLimit
        val periodLimit = payoutLimits.periodLimit
        val balanceInfo = qualifications.balanceInfo
        val availableRequirements = balanceInfo.requirements
        val displayedBalance = CurrencyFormat.wholeDollarFormat(balance.amount)
        val requirements = balanceInfo.requirements
        // True when any requirement other than the backup limit one is unverified. For example,
        // with A verified, B unverified and the backup requirement unverified, the result is true.
        // An empty list gives false.
        val hasUnverifiedBalanceLimitReached = requirements
            .filter { it.name != "backup_balance_limit_reached" }
            .any { !it.verified }
        // True only when every other requirement is verified and the qualifications report the
        // limit as reached. An empty list counts as all verified.
        val hasUnverifiedBesidesTelvoZoLimitReached = requirements
            .filter { it.name != "backup_balance_limit_reached" }
            .all { requirement -> requirement.verified }
            .and(qualifications.isTelvoZoLimitReached())
        // Only transactions with an outstanding amount count. For example, outstanding paybacks of
        // 20 and 30 plus a settled 15 give 50.
        val totalOutstandingAmount = transactions.sumOf {
            if (it.hasOutstandingAmount) it.paybackAmount else 0
        }
        val result = it.copy(
            payPeriodLimit = periodLimit,
            maxLimitPerDay = dailyLimit,
            availableThisPayPeriod = displayedBalance,
            ewaPayoutHistory = transactions,
            qualificationsUnverified = availableRequirements,
            totalOutstandingAmount = totalOutstandingAmount,
            depositWithDebitCard = hasUnverifiedBalanceLimitReached,
            isTelvoZoLimitReachedAndOthersVerified = hasUnverifiedBesidesTelvoZoLimitReached
        )
        return result
    }
}
