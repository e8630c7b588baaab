/*
 * Withdraw event carrying the Plaid connections handed to the ElbeBex destination.
 */
package app.withdraw.coordinator

import com.alleria.models.api.plaid.PlaidConnection

data class NavigateToElbeBex(val connections: List<PlaidConnection>) : WithdrawEvent
