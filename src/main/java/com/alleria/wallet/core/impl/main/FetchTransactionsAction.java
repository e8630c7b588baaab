/*
 * Immutable WalletMainAction holding one flag, isLoadingMore. Two instances are equal exactly when
 * their flags match, and hashCode and toString follow the same field.
 */
package com.alleria.wallet.core.impl.main;

public final class FetchTransactionsAction implements WalletMainAction {
    public final boolean isLoadingMore;

    public FetchTransactionsAction(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchTransactionsAction)) return false;
        // The cast cannot fail after the instanceof check, and because the class is final no
        // subclass can make equals asymmetric.
        FetchTransactionsAction that = (FetchTransactionsAction) other;
        return this.isLoadingMore == that.isLoadingMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoadingMore);
    }

    @Override
    public final String toString() {
        return "FetchTransactions(isLoadingMore=" + isLoadingMore + ")";
    }
}
