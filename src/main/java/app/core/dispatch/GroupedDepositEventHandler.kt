/*
 * Routes one list event to the view model. Close and transaction clicks are wrapped in SendOutput
 * and passed to handleOutput, while an Uber button click calls onUberButtonClicked directly, so
 * handle must run inside a coroutine.
 */
package app.core.dispatch

internal class GroupedDepositEventHandler(
  private val input: DispatchListener,
  private val handler: GroupedDepositTransactionsListViewModel,
) {
  suspend fun handle() {
    when (input) {
      is CloseClicked ->
        handler.handleOutput(
          SendOutput(com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.CloseClicked)
        )
      is HandleTransactionClick ->
        handler.handleOutput(
          SendOutput(
            com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput.TransactionClicked(
              input.transaction
            )
          )
        )
      is UberButtonClicked ->
        handler.onUberButtonClicked()
    }
  }
}
