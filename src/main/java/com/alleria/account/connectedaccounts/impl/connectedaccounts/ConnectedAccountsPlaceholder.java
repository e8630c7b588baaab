/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class ConnectedAccountsPlaceholder {
}
