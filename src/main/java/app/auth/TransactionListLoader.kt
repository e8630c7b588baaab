/*
 * Builds one page of the wallet's transaction list as display rows, ready for the caller to
 * render. The first page also loads the rewards history so rewards can be attached to matching
 * transactions. Pending and completed transactions are fetched together, merged, and on Uber Pro
 * cards possibly extended by one more page. The rows are then laid out as a pending section
 * followed by date-labelled sections, with an optional grouped row for today. The result carries
 * the rows, whether the end was reached, and the page index to request next.
 */
package app.auth

import app.logging.ErrorLogger
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import com.alleria.networking.impl.manager.rewards.model.RewardStatus
import dates.formatYearMonth
import app.text3.CurrencyFormat
import app.theme.CardType
import app.transactions.toRowItem
import app.util.daysBetween
import app.wallet2.TransactionCellsResult
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.TransactionType
import com.alleria.networking.api.models.Either
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * isFirstPage is compared with 0 to mean "first page", and initialIndex is the page number;
 * startIndex = initialIndex x PAGE_SIZE, so page 2 starts at item 40.
 */
class TransactionListLoader(
    private val isFirstPage: Int,
    private val initialIndex: Int,
    private val deps: TransactionDependencies,
) {

    /**
     * offset counts the pages actually loaded in this call, so the returned next index is
     * initialIndex + offset; for example, page 0 with the extra Uber Pro page returns 2.
     */
    suspend fun load(scope: CoroutineScope): Either<TransactionCellsResult, ErrorInfo> {
        var offset = 0
        var endReached = false

        // Rewards are only needed on the first page; a failed history call falls back to an empty
        // list rather than failing the load.
        val rewardsHistory: List<Reward> = if (isFirstPage == 0) {
            val history = deps.getRewardsHistory(
                deps.authHandler.getUserId(),
                "2021-01",
                LocalDate.now().formatYearMonth(),
            )
            // Stops here if the caller's scope was cancelled while the history request was
            // running.
            scope.coroutineContext.ensureActive()
            when (history) {
                is Success -> history.value
                    .flatMap { it.rewards }
                    .filter { it.status == RewardStatus.PENDING || it.status == RewardStatus.PAID }
                is Failure -> emptyList()
            }
        } else {
            emptyList()
        }

        val pagesResult: Either<Pair<List<Transaction>, List<Transaction>>, ErrorInfo> = try {
            // Pending and completed transactions are fetched in parallel.
            val pages = coroutineScope {
                val pending = async { deps.getPendingTransactions() }
                val completed = async {
                    // completedPage is only inspected when pendingPage succeeds, so a failure of
                    // the pending call is the one logged and returned even if both failed.
                    deps.getTransactions(PAGE_SIZE, initialIndex * PAGE_SIZE, "COMPLETION")
                }
                Pair(pending.await(), completed.await())
            }
            val pendingPage = pages.first
            val completedPage = pages.second
            when (pendingPage) {
                is Success -> when (completedPage) {
                    is Success -> {
                        val both = Pair(pendingPage.value, completedPage.value)
                        offset++
                        if (completedPage.value.size < PAGE_SIZE) {
                            endReached = true
                        }
                        Success(both)
                    }
                    is Failure -> {
                        ErrorLogger.logApiError(completedPage.error)
                        completedPage
                    }
                }
                is Failure -> {
                    ErrorLogger.logApiError(pendingPage.error)
                    pendingPage
                }
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an UnknownError with code 905, so a failure is returned
            // instead of an exception.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            ErrorLogger.d(e)
            Either.failure(error)
        }

        // Completed items come first and pending items after them; sorting and partitioning below
        // decide the final order.
        val merged: Either<List<Transaction>, ErrorInfo> = when (pagesResult) {
            is Success -> Either.success(pagesResult.value.second + pagesResult.value.first)
            is Failure -> pagesResult
        }
        scope.coroutineContext.ensureActive()

        val now: ZonedDateTime
        val transactions: MutableList<Transaction>
        when (merged) {
            is Success -> {
                now = ZonedDateTime.now()
                transactions = merged.value.toMutableList()
                // A full first page made only of today's transactions on an Uber Pro card loads one more page.
                if (deps.appConfiguration.brand == CardType.UberProCard &&
                    isFirstPage == 0 &&
                    transactions.size == PAGE_SIZE &&
                    merged.value.all { daysBetween(ZonedDateTime.parse(it.timestamp), now) == 0 }
                ) {
                    try {
                        // The extra page always starts at item 20, the second completed page, and
                        // moves offset and endReached the same way as the first fetch.
                        when (val nextPage = deps.getTransactions(PAGE_SIZE, PAGE_SIZE, "COMPLETION")) {
                            is Success -> {
                                if (nextPage.value.size < PAGE_SIZE) {
                                    endReached = true
                                }
                                transactions.addAll(nextPage.value)
                                offset++
                            }
                            is Failure -> ErrorLogger.logApiError(nextPage.error)
                        }
                    } catch (e: Exception) {
                        val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
                        ErrorLogger.d(e)
                        Either.failure(error)
                    }
                }
            }
            is Failure -> return Success(
                TransactionCellsResult(
                    listOf(TransactionRowItem.TransactionsError),
                    endReached,
                    initialIndex + offset,
                ),
            )
        }

        scope.coroutineContext.ensureActive()
        val isUberPro = deps.appConfiguration.brand == CardType.UberProCard
        // Section titles for transactions from today and from yesterday.
        val todayLabel = deps.context.getString(2131953414).uppercase()
        val yesterdayLabel = deps.context.getString(2131953587).uppercase()

        val row = ArrayList<TransactionRowItem>()
        if (transactions.isNotEmpty()) {
            // Each transaction gets the first reward whose transactionId matches its id, or null
            // if none matches.
            val withRewards = transactions.sortedWith(TransactionDateComparator()).map { item ->
                val reward = rewardsHistory.find { it.transactionId == item.id }
                item.copy(reward = reward)
            }
            val (pending, completed) = withRewards.partition { it.isPending }

            // Today's Uber transactions are shown as one group when there is more than one.
            val groupedUber: List<Transaction> = if (isUberPro && isFirstPage == 0) {
                // Only completed items of type TIPS, TRIP, MISCELLANEOUS or DELIVERY from today
                // qualify.
                val todayUber = completed.filter {
                    val type = it.type
                    (type == TransactionType.TIPS || type == TransactionType.TRIP ||
                        type == TransactionType.MISCELLANEOUS || type == TransactionType.DELIVERY) &&
                        daysBetween(it.dateTime, now) == 0
                }
                if (todayUber.size <= 1) emptyList() else todayUber
            } else {
                emptyList()
            }

            if (pending.isNotEmpty()) {
                // The pending section has a fixed "PENDING" title plus a resource id, unlike the
                // date sections, which pass null.
                row.add(TransactionRowItem.TransactionSectionLabel("PENDING", 2131953039))
                for (item in pending) {
                    row.add(item.toRowItem(isUberPro))
                }
            }

            val sectionLabels = ArrayList<String>()
            var groupedAdded = false
            for (item in completed) {
                // For example, days 3 gives the weekday enum name, such as "MONDAY", and days 5 or
                // more gives a month-and-day label, with the year added only when it differs from
                // now's year.
                val days = daysBetween(now, item.dateTime)
                val label = when {
                    days == 0 -> todayLabel
                    days == 1 -> yesterdayLabel
                    days in 2 until 5 -> item.dateTime.dayOfWeek.toString()
                    now.year != item.dateTime.year -> item.dateTime.format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
                    else -> item.dateTime.format(DateTimeFormatter.ofPattern("MMMM d"))
                }
                val sectionLabel = label.uppercase(Locale.getDefault())
                // Each label is added only the first time it is seen, before the first item that
                // carries it.
                if (!sectionLabels.contains(sectionLabel)) {
                    sectionLabels.add(sectionLabel)
                    row.add(TransactionRowItem.TransactionSectionLabel(sectionLabel, null))
                }
                // The group row is inserted once, right after the today label; amounts are negated
                // before formatting, so amounts -1500 and -500 are shown as "+ " followed by the
                // format of 2000 cents.
                if (!groupedAdded && groupedUber.isNotEmpty() && sectionLabel == todayLabel) {
                    val total = groupedUber.sumOf { it.amount }
                    val amountText = "+ " + CurrencyFormat.formatCents(total * -1)
                    row.add(TransactionRowItem.GroupedUberTransactions(groupedUber.size, amountText, groupedUber))
                    groupedAdded = true
                }
                // Grouped items are not repeated as single rows.
                if (!groupedUber.contains(item)) {
                    row.add(item.toRowItem(isUberPro))
                }
            }
        } else if (isFirstPage == 0) {
            // Only the first page shows the empty-state row; a later empty page returns no rows.
            row.add(TransactionRowItem.NoTransactions)
        }

        return Success(TransactionCellsResult(row, endReached, initialIndex + offset))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
