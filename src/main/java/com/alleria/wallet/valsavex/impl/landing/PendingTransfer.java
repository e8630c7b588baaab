package com.alleria.wallet.valsavex.impl.landing;

import sheet.SheetState;

/**
 * Sheet state that cannot be dismissed. Every instance equals every other, whatever title is
 * passed to the constructor.
 */
public final class PendingTransfer extends SheetState {
    public static final PendingTransfer INSTANCE = new PendingTransfer(false, 2131953046);

    public PendingTransfer(boolean dismissable, int titleResId) {
        super(dismissable, titleResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingTransfer)) {
            return false;
        }
        // Equality ignores the dismissable flag and the title, so any two instances compare equal.
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1160109877;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PendingTransfer";
    }
}
