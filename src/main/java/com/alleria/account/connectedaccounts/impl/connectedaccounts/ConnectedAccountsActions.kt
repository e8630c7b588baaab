package com.alleria.account.connectedaccounts.impl.connectedaccounts

/** The bottom sheet the connected-accounts screen shows, by the row that opened it. */
enum class ConnectedAccountsActions {
    ConnectAccount,
    ModifyConnectedCard,
    ModifyValsaVexCard,
}
