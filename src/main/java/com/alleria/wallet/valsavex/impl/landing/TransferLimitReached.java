package com.alleria.wallet.valsavex.impl.landing;

import sheet.SheetState;

/**
 * Sheet state that cannot be dismissed. Equality checks only the type, not the constructor values.
 */
public final class TransferLimitReached extends SheetState {
    public static final TransferLimitReached INSTANCE = new TransferLimitReached(false, 2131953444);

    public TransferLimitReached(boolean z, int i) {
        super(z, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferLimitReached)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -752714727;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TransferLimitReached";
    }
}
