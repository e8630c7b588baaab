/*
 * Empty final class that declares no fields or methods.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

public final class WalletRequirementsHolder {
}
