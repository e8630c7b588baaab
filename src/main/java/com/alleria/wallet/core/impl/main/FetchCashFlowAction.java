/*
 * Immutable value object, one of the WalletMainAction kinds, carrying a single pull-to-refresh
 * flag. Equality, hashing and text all come from that flag alone.
 */
package com.alleria.wallet.core.impl.main;

public final class FetchCashFlowAction implements WalletMainAction {
    public final boolean isPullToRefresh;

    public FetchCashFlowAction(boolean isPullToRefresh) {
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchCashFlowAction)) return false;
        FetchCashFlowAction that = (FetchCashFlowAction) other;
        return this.isPullToRefresh == that.isPullToRefresh;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values hash
        // apart, consistent with equals.
        return Boolean.hashCode(isPullToRefresh);
    }

    @Override
    public final String toString() {
        return "FetchCashFlow(isPullToRefresh=" + isPullToRefresh + ")";
    }
}
