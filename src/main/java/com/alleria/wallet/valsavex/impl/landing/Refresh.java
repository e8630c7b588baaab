package com.alleria.wallet.valsavex.impl.landing;

import app.crossfade.ToStringHelper;

/**
 * Refresh event. isFirstLoad alone decides equality, so two first-load refreshes compare equal.
 */
public final class Refresh implements LandingEvent {
    public final boolean isFirstLoad;

    public Refresh(boolean z) {
        this.isFirstLoad = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Refresh) && this.isFirstLoad == ((Refresh) obj).isFirstLoad);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isFirstLoad);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("Refresh(isFirstLoad="), this.isFirstLoad, ")");
    }
}
