package com.alleria.ewa.core.impl.main;

import java.util.ArrayList;

import app.crossfade.ToStringHelper;

/**
 * Equality and hash come from the list of transactions, so this list must not be null and should
 * not change while the event is in a hash-based collection.
 */
public final class NavigateToManualPayback implements NavigationEvent {

    public final ArrayList outstandingTransactions;

    public NavigateToManualPayback(ArrayList arrayList) {
        this.outstandingTransactions = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToManualPayback) {
                NavigateToManualPayback navigateToManualPayback = (NavigateToManualPayback) other;
                if (this.outstandingTransactions.equals(navigateToManualPayback.outstandingTransactions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.outstandingTransactions.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.append(new StringBuilder("NavigateToManualPayback(outstandingTransactions="), this.outstandingTransactions, ")");
    }
}
