/*
 * Immutable WalletCoordinatorState value with one flag; its equality, hash and printed text all
 * come from that flag alone.
 */
package com.alleria.wallet.core.impl.coordinator;

public final class FetchTransferTypesForMoveFunds implements WalletCoordinatorState {
    public final boolean forAddBankDeepLink;

    public FetchTransferTypesForMoveFunds(boolean forAddBankDeepLink) {
        this.forAddBankDeepLink = forAddBankDeepLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only when the other object is this class and holds the same flag, so two true
        // instances are equal but a true and a false instance are not.
        return (other instanceof FetchTransferTypesForMoveFunds) && this.forAddBankDeepLink == ((FetchTransferTypesForMoveFunds) other).forAddBankDeepLink;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.forAddBankDeepLink);
    }

    @Override
    public final String toString() {
        boolean flag = this.forAddBankDeepLink;
        // Builds text such as FetchTransferTypesForMoveFunds(forAddBankDeepLink=true).
        StringBuilder result = new StringBuilder();
        result.append("FetchTransferTypesForMoveFunds(forAddBankDeepLink=");
        result.append(flag);
        result.append(")");
        return result.toString();
    }
}
