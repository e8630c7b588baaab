package com.alleria.wallet.valsavex.impl.landing;

import app.crossfade.ToStringHelper;

/**
 * Event for a check-balance tap. Equality and hashing depend only on fromTour, so the same event
 * from the same source compares equal.
 */
public final class HandleCheckBalanceClick implements LandingEvent {
    public final boolean fromTour;

    public HandleCheckBalanceClick(boolean z) {
        this.fromTour = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof HandleCheckBalanceClick) && this.fromTour == ((HandleCheckBalanceClick) other).fromTour;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.fromTour);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("HandleCheckBalanceClick(fromTour="), this.fromTour, ")");
    }
}
