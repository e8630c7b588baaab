/*
 * WalletCoordinatorAction value that carries a PlaidCoordinatorInput.UpdateLink; it is compared,
 * hashed and printed through that input only.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput;

public final class NavigateToPlaidCoordinator implements WalletCoordinatorAction {
    public final PlaidCoordinatorInput.UpdateLink input;

    public NavigateToPlaidCoordinator(PlaidCoordinatorInput.UpdateLink updateLink) {
        this.input = updateLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The same reference is equal at once; otherwise the other object must be this class
            // and its input must equal this input.
            return (other instanceof NavigateToPlaidCoordinator) && this.input.equals(((NavigateToPlaidCoordinator) other).input);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Takes the input's hash, which agrees with the input-based equals above.
        return this.input.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToPlaidCoordinator(input=" + this.input + ")";
    }
}
