/*
 * Raised with a new Plaid connection once it has a pending account.
 */
package app.withdraw.coordinator

import com.alleria.models.api.plaid.PlaidConnection

data class NavigateToInstantTransferUpsell(
    val connection: PlaidConnection
) : WithdrawEvent
