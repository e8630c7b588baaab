/*
 * Listener event carrying the clicked transaction, forwarded as TransactionClicked output.
 */
package app.core.dispatch

data class HandleTransactionClick(val transaction : com.alleria.models.api.wallet.Transaction) : DispatchListener
