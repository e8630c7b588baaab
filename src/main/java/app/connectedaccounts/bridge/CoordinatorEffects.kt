package app.connectedaccounts.bridge

/** Show the connected accounts screen. */
data object LoadAccounts : ConnectedAccountsState

/** Go back to the previous screen of the flow. */
data object NavigateBack : ConnectedAccountsState

/** Close the flow. */
data object CloseScreen : ConnectedAccountsState
