/*
 * WalletCoordinatorAction value that wraps a CardLandingInput.Order; two instances are equal when
 * their inputs are equal, and the hash is the input's hash.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.card.api.shared.landing.CardLandingInput;

public final class NavigateToCardLandingEvent implements WalletCoordinatorAction {
    public final CardLandingInput.Order input;

    public NavigateToCardLandingEvent(CardLandingInput.Order order) {
        this.input = order;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be this class
        // with an equal input.
        if (this != other) {
            return (other instanceof NavigateToCardLandingEvent) && this.input.equals(((NavigateToCardLandingEvent) other).input);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.input.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix is NavigateToCardLandingFragment, so the output reads
        // NavigateToCardLandingFragment(input=...).
        return "NavigateToCardLandingFragment(input=" + this.input + ")";
    }
}
