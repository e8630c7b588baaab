/*
 * Empty marker interface with no members.
 */
package com.alleria.wallet.core.impl.coordinator;

public interface WalletCoordinatorEffect {
}
