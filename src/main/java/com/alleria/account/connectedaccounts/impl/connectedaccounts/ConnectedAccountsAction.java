/*
 * Empty marker type implemented by InitializeAction and HandleDisconnectWalletDebitCardClick.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public interface ConnectedAccountsAction {
}
