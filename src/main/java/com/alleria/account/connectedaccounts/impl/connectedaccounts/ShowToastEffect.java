/*
 * Connected-accounts effect carrying a single int, textRes. Equality, hashing and the text form
 * all depend on that value alone.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.coordinator.ComposerLabels;

public final class ShowToastEffect implements ConnectedAccountsEffect {
    public final int textRes;

    public ShowToastEffect(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ShowToastEffect) && ((ShowToastEffect) obj).textRes == this.textRes);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.textRes);
    }

    @Override
    public final String toString() {
        // Produces text of the form ShowToast(textRes=...), with appendAndBuild given the value
        // and the closing ")".
        return ComposerLabels.appendAndBuild(new StringBuilder("ShowToast(textRes="), this.textRes, ")");
    }
}
