package app.model.savings

import java.time.ZonedDateTime

/** Whether a savings transaction put money into the goal or took it out. */
typealias TransactionKind = app.frequency.TransactionType2

/**
 * One transaction of a savings goal, as the goal's activity list shows it (built from the
 * server's SavingsTransactionResponse).
 */
data class SavingsTransaction(
    val token: String,
    val type: TransactionKind,
    val description: String,
    val createdTime: ZonedDateTime,
    val amountInCents: Int,
)
