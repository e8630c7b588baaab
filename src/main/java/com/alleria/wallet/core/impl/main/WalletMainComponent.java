/*
 * Empty interface; inject casts the generated component to it before use.
 */
package com.alleria.wallet.core.impl.main;

public interface WalletMainComponent {
}
