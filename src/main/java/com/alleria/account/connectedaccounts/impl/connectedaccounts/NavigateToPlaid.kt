/*
 * Connected-accounts effect carrying a Plaid connection and link mode, either of which may be
 * null.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.plaid.models.PlaidLinkMode
import com.alleria.models.api.plaid.PlaidConnection

data class NavigateToPlaid(
    val connection: PlaidConnection?,
    val update: PlaidLinkMode?,
) : ConnectedAccountsEffect
