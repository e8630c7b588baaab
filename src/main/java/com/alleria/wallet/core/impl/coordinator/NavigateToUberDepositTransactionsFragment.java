/*
 * WalletCoordinatorAction value that carries a list of Transaction objects; its equality and hash
 * are handed off to that list.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.Transaction;
import java.util.List;

public final class NavigateToUberDepositTransactionsFragment implements WalletCoordinatorAction {
    public final List<Transaction> transactions;

    public NavigateToUberDepositTransactionsFragment(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // List equality compares elements in order, so the same transactions in a different
            // order make two actions unequal.
            return (other instanceof NavigateToUberDepositTransactionsFragment) && this.transactions.equals(((NavigateToUberDepositTransactionsFragment) other).transactions);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // List.hashCode depends on every element and its position, which agrees with the
        // order-sensitive equals above.
        return this.transactions.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the list through its own toString, so an empty list gives
        // NavigateToUberDepositTransactionsFragment(transactions=[]).
        StringBuilder result = new StringBuilder("NavigateToUberDepositTransactionsFragment(transactions=");
        result.append(this.transactions);
        result.append(")");
        return result.toString();
    }
}
