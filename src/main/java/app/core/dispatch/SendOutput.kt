package app.core.dispatch

import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput

/**
 * Wraps the grouped deposits list's output so it can be sent through the observer.
 */
data class SendOutput(val output : GroupedDepositTransactionsListOutput) : DispatchObserver
