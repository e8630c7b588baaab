/*
 * Zero-argument callback bound to a ConnectedAccountsFragment. Its index picks which of the
 * fragment's two static providers it calls and returns.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import functions.Function0;

public final class ConnectedAccountsCallback implements Function0 {
    public final int index;
    public final ConnectedAccountsFragment fragment;

    public ConnectedAccountsCallback(ConnectedAccountsFragment connectedAccountsFragment, int i) {
        this.index = i;
        this.fragment = connectedAccountsFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects providePrimary; any other value, including negative ones, falls through
        // to provideSecondary.
        switch (this.index) {
            case 0:
                return ConnectedAccountsFragment.providePrimary(this.fragment);
            default:
                return ConnectedAccountsFragment.provideSecondary(this.fragment);
        }
    }
}
