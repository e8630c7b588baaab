/*
 * WalletMainAction wrapping a list of transactions. Equality and hashing delegate to the list, so
 * two actions match when their lists hold equal elements in the same order.
 */
package com.alleria.wallet.core.impl.main;

import java.util.List;

public final class HandleGroupedDepositsClickAction implements WalletMainAction {
    public final Object transactions;

    public HandleGroupedDepositsClickAction(List<?> transactions) {
        this.transactions = transactions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HandleGroupedDepositsClickAction)) return false;
        HandleGroupedDepositsClickAction that = (HandleGroupedDepositsClickAction) other;
        // The transactions list must be non-null, because equals and hashCode call methods on it
        // directly and would throw NullPointerException.
        return this.transactions.equals(that.transactions);
    }

    @Override
    public final int hashCode() {
        return transactions.hashCode();
    }

    @Override
    public final String toString() {
        return "HandleGroupedDepositsClick(transactions=" + transactions + ")";
    }
}
