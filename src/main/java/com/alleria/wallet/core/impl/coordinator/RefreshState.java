/*
 * An immutable pair of loader flags describing a refresh. Every constructor ends in the two-flag
 * one, and equals, hashCode and toString all use both flags.
 */
package com.alleria.wallet.core.impl.coordinator;

public final class RefreshState implements WalletCoordinatorState {
    public final boolean showFullScreenLoader;
    public final boolean showOverlayLoader;

    /**
     * Only bit 0 of flags is read, and the overlay flag is always false. Flags 1 or 3 give (true,
     * false); flags 0 or 2 give (false, false).
     */
    public RefreshState(int flags) {
        this((flags & 1) != 0, false);
    }

    /** A full refresh, behind the full-screen loader. */
    public RefreshState() {
        this(true, false);
    }

    public RefreshState(boolean showFullScreenLoader) {
        this(showFullScreenLoader, false);
    }

    public RefreshState(boolean showFullScreenLoader, boolean showOverlayLoader) {
        this.showFullScreenLoader = showFullScreenLoader;
        this.showOverlayLoader = showOverlayLoader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RefreshState) && this.showFullScreenLoader == ((RefreshState) obj).showFullScreenLoader && this.showOverlayLoader == ((RefreshState) obj).showOverlayLoader;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: (true, false) hashes to 1231 * 31 + 1237 = 39398, since Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.showOverlayLoader) + (Boolean.hashCode(this.showFullScreenLoader) * 31);
    }

    @Override
    public final String toString() {
        return "Refresh(showFullScreenLoader=" + this.showFullScreenLoader + ", showOverlayLoader=" + this.showOverlayLoader + ")";
    }
}
