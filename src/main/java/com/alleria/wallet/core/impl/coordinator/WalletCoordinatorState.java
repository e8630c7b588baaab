/*
 * Empty marker interface; RefreshState is one implementation.
 */
package com.alleria.wallet.core.impl.coordinator;

public interface WalletCoordinatorState {
}
