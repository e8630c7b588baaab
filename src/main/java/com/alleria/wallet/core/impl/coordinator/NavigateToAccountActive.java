/*
 * A coordinator action that carries an AccountStatusViewState.Active. Equality and hash come only
 * from that view state, so two actions holding equal states compare equal.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState;

public final class NavigateToAccountActive implements WalletCoordinatorAction {
    public final AccountStatusViewState.Active viewState;

    public NavigateToAccountActive(AccountStatusViewState.Active active) {
        this.viewState = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NavigateToAccountActive) && this.viewState.equals(((NavigateToAccountActive) obj).viewState);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check for null, so a null viewState makes hashCode throw
        // NullPointerException.
        return this.viewState.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToAccountActiveFragment(viewState=" + this.viewState + ")";
    }
}
