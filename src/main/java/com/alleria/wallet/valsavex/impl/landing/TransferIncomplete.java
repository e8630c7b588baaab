package com.alleria.wallet.valsavex.impl.landing;

import sheet.SheetState;

/**
 * Sheet state that cannot be dismissed. All instances compare equal and share one fixed hash.
 */
public final class TransferIncomplete extends SheetState {
    public static final TransferIncomplete INSTANCE = new TransferIncomplete(false, 2131953441);

    public TransferIncomplete(boolean z, int i) {
        super(z, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferIncomplete)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1389860064;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TransferIncomplete";
    }
}
