/*
 * ConnectedAccountsAction holding one PlaidConnection; equality compares that connection.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection

internal data class HandleConnectionClick(
    val connection: PlaidConnection
) : ConnectedAccountsAction
