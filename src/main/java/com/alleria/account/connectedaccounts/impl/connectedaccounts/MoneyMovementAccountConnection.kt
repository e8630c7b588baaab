package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection

/** A bank account connected to the wallet for moving money in and out (a Plaid connection). */
internal typealias MoneyMovementAccountConnection = PlaidConnection
