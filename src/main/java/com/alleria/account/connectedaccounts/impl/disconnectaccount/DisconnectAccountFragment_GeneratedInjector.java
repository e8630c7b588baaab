/*
 * Declares no members; DisconnectAccountFragment's fields are filled in
 * Hilt_DisconnectAccountFragment.inject.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

public interface DisconnectAccountFragment_GeneratedInjector {
}
