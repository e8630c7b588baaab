/*
 * Empty final class with no fields, so it carries no state.
 */
package com.alleria.wallet.core.impl.main;

public final class WalletMainState {
}
