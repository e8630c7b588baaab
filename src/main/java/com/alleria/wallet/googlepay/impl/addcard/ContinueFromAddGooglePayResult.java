/*
 * Immutable AddCardToGooglePayResult that wraps a single int resultCode and compares, hashes and
 * prints by that code alone.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import app.coordinator.ComposerLabels;

public final class ContinueFromAddGooglePayResult implements AddCardToGooglePayResult {
    public final int resultCode;

    public ContinueFromAddGooglePayResult(int i) {
        this.resultCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof ContinueFromAddGooglePayResult)) {
            return false;
        }
        return this.resultCode == ((ContinueFromAddGooglePayResult) obj).resultCode;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: two results with the same code, e.g. both 5, give the same hash
        // because Integer.hashCode returns the int itself.
        return Integer.hashCode(this.resultCode);
    }

    @Override
    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("ContinueFromAddGooglePayResult(resultCode="), this.resultCode, ")");
    }
}
