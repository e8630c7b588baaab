package com.alleria.wallet.valsavex.impl.landing;

import sheet.SheetState;

/**
 * The only dismissable sheet in this group. Equality checks the type alone.
 */
public final class TransferToWallet extends SheetState {
    public static final TransferToWallet INSTANCE = new TransferToWallet(true, 2131953445);

    public TransferToWallet(boolean z, int i) {
        super(z, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferToWallet)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1021807190;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TransferToWallet";
    }
}
