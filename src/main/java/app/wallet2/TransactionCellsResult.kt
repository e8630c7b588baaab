/*
 * Carries transaction row Parcelables, a no-more-results flag and the current page number.
 */
package app.wallet2

data class TransactionCellsResult(
  val transactionRowItems: List<android.os.Parcelable>,
  val noMoreResults: Boolean,
  val currentTransactionPage: Int
)
