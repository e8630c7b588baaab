package com.alleria.wallet.savings.impl.landing

import android.content.Context
import app.models.ErrorInfo
import app.repository.AutoContributionsRepository
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map

/**
 * The landing's source of a goal's transactions, as landing rows, a page at a time; [context] is
 * kept for the rows' texts.
 */
class SavingsStringProvider(
    private val context: Context,
    private val autoContributionsRepository: AutoContributionsRepository,
) {
    /**
     * The goal's transactions from [offset], at most [limit] of them, and whether more may follow
     * (a full page means there may be more).
     */
    suspend fun getTransactions(offset: Int, limit: Int, goalId: String): Either<Pair<List<LandingIntent>, Boolean>, ErrorInfo> =
        autoContributionsRepository.savingsManager.getSavingsTransactions(offset, limit, goalId).map { transactions ->
            val rows: List<LandingIntent> = transactions.map {
                SavingsTransactionRow(it.description, it.formattedType, it.amountInCents, it.createdTime)
            }
            rows to (transactions.size >= limit)
        }
}
