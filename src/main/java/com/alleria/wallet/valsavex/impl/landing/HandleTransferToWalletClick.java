package com.alleria.wallet.valsavex.impl.landing;

/**
 * Stateless event. Every instance is equal to every other and shares one fixed hash.
 */
public final class HandleTransferToWalletClick implements LandingEvent {
    public static final HandleTransferToWalletClick INSTANCE = new HandleTransferToWalletClick();

    public HandleTransferToWalletClick() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandleTransferToWalletClick)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1373043426;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HandleTransferToWalletClick";
    }
}
