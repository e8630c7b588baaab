/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public interface ConnectedAccountsComponent {
}
