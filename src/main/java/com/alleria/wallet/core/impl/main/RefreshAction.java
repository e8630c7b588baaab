/*
 * Refresh request carrying two flags decoded from a bit mask. A third property, showOverlayLoader,
 * is always false and appears only in hashCode and toString.
 */
package com.alleria.wallet.core.impl.main;

public final class RefreshAction implements WalletMainAction {
    public final boolean isFirstLoad;
    public final boolean isPullToRefresh;

    // Bit 0 set clears isFirstLoad, bit 1 set clears isPullToRefresh.
    public RefreshAction(int flags) {
        // For example, flags 0 gives both true, 1 clears only isFirstLoad, 2 clears only
        // isPullToRefresh, and 3 clears both. Bits above bit 1 are ignored, so 4 acts like 0.
        boolean isFirstLoad = (flags & 1) == 0;
        boolean isPullToRefresh = (flags & 2) == 0;
        this.isFirstLoad = isFirstLoad;
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefreshAction)) return false;
        RefreshAction that = (RefreshAction) other;
        return this.isFirstLoad == that.isFirstLoad &&
               this.isPullToRefresh == that.isPullToRefresh;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isFirstLoad);
        result = 31 * result + Boolean.hashCode(isPullToRefresh);
        // The constant term adds Boolean.hashCode(false), which is 1237; with both flags true the
        // hash is (1231*31+1231)*31+1237 = 1222389.
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "Refresh(isFirstLoad=" + isFirstLoad + 
               ", isPullToRefresh=" + isPullToRefresh + 
               ", showOverlayLoader=false)";
    }
}
