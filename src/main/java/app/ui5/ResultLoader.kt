/*
 * Loads a cash-flow summary and payout limits in parallel and turns them into the row items a list
 * screen shows. ResultLoader keeps two untyped slots set by its constructors. loadCashFlow reads
 * the first slot as a WalletRepository and the second as a PayoutContext, so the instance must be
 * built with those two values. Both results merge into one Either, errors are logged, and any
 * thrown exception becomes an UnknownError with code 905. A successful merge becomes either a
 * locked-state row or a list of header, spend-and-limit and sorted top-spending rows.
 */
package app.ui5

import app.wallet.payout.LoadPayoutLimits
import app.wallet.payout.PayoutContext
import app.wallet3.WalletRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.logError
import timber.log.Timber
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.failure
import spending.TopSpendCategory

open class ResultLoader {
    // Meaning depends on the constructor used: query text, source text, lookup owner, etc.
    @JvmField
    var first: Any? = null

    /**
     * Second constructor argument or bind arguments; loadCashFlow reads it as a PayoutContext.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Stores a query with optional bind arguments; the one-argument form below leaves the second
     * slot null.
     */
    constructor(query: String, bindArgs: Array<Any?>?) {
        first = query
        second = bindArgs
    }

    constructor(query: String) : this(query, null)

    constructor()

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCashFlow(id: String): Either<List<CashFlowRowItem>, ErrorInfo> {
        val log = true
        val result: Any = try {
            // coroutineScope waits for both async loads; if either throws, the other is cancelled
            // and the exception reaches the catch below.
            val pair = coroutineScope {
                // first is the wallet repository, second the payout context; both requests run at once.
                val cashFlow = async<Any?> { (first as WalletRepository).getCashFlow(id) }
                val limits = async<Any?> { LoadPayoutLimits(second as PayoutContext).load() }
                NTuple2(cashFlow.await(), limits.await())
            }
            val cashFlowResult = pair.t1
            val limitsResult = pair.t2
            // When both loads fail, the cash-flow error is the one returned, because it is checked
            // before the limits result.
            when (cashFlowResult) {
                is Success<*> -> when (limitsResult) {
                    is Success<*> -> Success(NTuple2(cashFlowResult.value, limitsResult.value))
                    is Failure<*> -> {
                        if (log) {
                            Timber.logError(limitsResult.error as ErrorInfo)
                        }
                        limitsResult
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                is Failure<*> -> {
                    if (log) {
                        Timber.logError(cashFlowResult.error as ErrorInfo)
                    }
                    cashFlowResult
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // The error and its dialog content both carry code 905.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            if (log) {
                Timber.d(e)
            }
            Either.failure(error)
        }
        if (result is Success<*>) {
            val pair = result.value as NTuple2
            val cashFlow = pair.t1 as CashFlow
            val limits = pair.t2 as PayoutLimits
            if (!cashFlow.isCashFlowLocked) {
                val rows = ArrayList<CashFlowRowItem>()
                rows.add(CashFlowRowItem.CashFlowHeader)
                // A null daily remaining average shows as 0 cents.
                rows.add(CashFlowRowItem.CashFlowSpendAndLimit(cashFlow.dailyRemainingAverageInCents ?: 0, limits.dailyLimit))
                rows.add(CashFlowRowItem.CashFlowTopSpendingHeader)
                // Only the first top-spend group with the CATEGORIES category is used; other
                // groups are ignored.
                val categories = (cashFlow.topSpendItems ?: emptyList()).firstOrNull { it.category == TopSpendCategory.CATEGORIES }
                val cells: List<CashFlowRowItem> = if (categories != null && categories.items.isNotEmpty()) {
                    // Sorted largest first: amounts 1200, 500 and 3000 become cells 3000, 1200,
                    // 500, giving six rows in all.
                    categories.items
                        .sortedWith(compareByDescending<TopSpendItem> { it.amountInCents })
                        .map { CashFlowRowItem.CashFlowTopSpendingCell(it.categoryValue, it.amountInCents) }
                } else {
                    listOf(CashFlowRowItem.CashFlowTopSpendingEmptyState)
                }
                rows.addAll(cells)
                return Success(rows)
            }
            // A locked cash flow yields a single row and skips the limits and spending rows.
            return Success(listOf(CashFlowRowItem.CashFlowLockedState))
        }
        // Only Success and Failure are handled; any other Either subtype throws.
        if (result !is Failure<*>) {
            throw NoWhenBranchMatchedException()
        }
        return Failure(result.error as ErrorInfo)
    }

}
