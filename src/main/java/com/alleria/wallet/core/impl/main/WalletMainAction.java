/*
 * Marker type shared by the refresh, fetch, remove, pause and grouped-deposit actions.
 */
package com.alleria.wallet.core.impl.main;

public interface WalletMainAction {
}
