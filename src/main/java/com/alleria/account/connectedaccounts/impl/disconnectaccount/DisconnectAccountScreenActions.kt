package com.alleria.account.connectedaccounts.impl.disconnectaccount

/** What the user does on the disconnect confirmation. */
internal sealed interface DisconnectAccountScreenAction {
    data object BackClicked : DisconnectAccountScreenAction

    data object ContactSupportClicked : DisconnectAccountScreenAction

    data object DisconnectClicked : DisconnectAccountScreenAction
}
