/*
 * Action that carries a single showOverlayLoader flag. Two InitializeAction values are equal
 * exactly when their flags match, and the hash code comes from the flag alone, so it stays
 * consistent with equals.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.crossfade.ToStringHelper;

public final class InitializeAction implements ConnectedAccountsAction {
    public final boolean showOverlayLoader;

    public InitializeAction(boolean z) {
        this.showOverlayLoader = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializeAction)) {
            return false;
        }
        return this.showOverlayLoader == ((InitializeAction) obj).showOverlayLoader;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showOverlayLoader);
    }

    @Override
    public final String toString() {
        // Builds the text from the Initialize( prefix, the flag and a closing parenthesis.
        return ToStringHelper.appendAndClose(new StringBuilder("Initialize(showOverlayLoader="), this.showOverlayLoader, ")");
    }
}
