package com.alleria.account.connectedaccounts.impl.disconnectaccount;

/**
 * Holds nothing; it has no fields or methods.
 */
public final class DisconnectAccountEffect {
}
