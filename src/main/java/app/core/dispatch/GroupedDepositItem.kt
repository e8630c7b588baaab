/*
 * Holds one grouped deposit row's display strings plus its transaction.
 */
package app.core.dispatch

data class GroupedDepositItem(val title : String,val source : String, val amount : String, val transaction : com.alleria.models.api.wallet.Transaction)
