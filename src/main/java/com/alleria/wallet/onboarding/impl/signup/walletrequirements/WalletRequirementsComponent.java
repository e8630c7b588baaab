/*
 * Empty interface that the wallet-requirements fragment's inject casts its component to.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

public interface WalletRequirementsComponent {
}
