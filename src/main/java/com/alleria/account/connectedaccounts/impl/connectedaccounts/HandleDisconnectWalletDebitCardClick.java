/*
 * Stateless action, used through INSTANCE, that AccountTypeClickAction sends for a debit card when
 * actionId is not 0. Equality is by class, with a fixed hash code and a fixed name string.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class HandleDisconnectWalletDebitCardClick implements ConnectedAccountsAction {
    public static final HandleDisconnectWalletDebitCardClick INSTANCE = new HandleDisconnectWalletDebitCardClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HandleDisconnectWalletDebitCardClick;
    }

    @Override
    public final int hashCode() {
        return 1384102755;
    }

    @Override
    public final String toString() {
        return "HandleDisconnectWalletDebitCardClick";
    }
}
