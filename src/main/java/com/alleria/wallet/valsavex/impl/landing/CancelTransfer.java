package com.alleria.wallet.valsavex.impl.landing;

import app.crossfade.ToStringHelper;

/**
 * Event asking to cancel a transfer. Two instances are equal exactly when their doInBackground
 * flags match, so duplicates compare equal.
 */
public final class CancelTransfer implements LandingEvent {
    public final boolean doInBackground;

    public CancelTransfer(boolean z) {
        this.doInBackground = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof CancelTransfer) && this.doInBackground == ((CancelTransfer) other).doInBackground;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.doInBackground);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("CancelTransfer(doInBackground="), this.doInBackground, ")");
    }
}
