package app.dialog.state;

import app.crossfade.ToStringHelper;

/**
 * Immutable pair of visibility flags; copies change only the overlay flag.
 */
public final class CoordinatorViewState implements CoordinatorState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;

    public CoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
    }

    // Content always starts visible; bit 2 of the mask resets the overlay flag to false.
    public CoordinatorViewState(boolean isOverlayVisible, int mask) {
        // For example mask 2 with true gives (true, false); mask 0 keeps the given overlay value.
        this(true, (mask & 2) != 0 ? false : isOverlayVisible);
    }

    /**
     * Content visibility is carried over unchanged from the source state.
     */
    public static CoordinatorViewState copy$default(CoordinatorViewState coordinatorViewState, boolean isOverlayVisible) {
        boolean isContentVisible = coordinatorViewState.isContentVisible;
        return new CoordinatorViewState(isContentVisible, isOverlayVisible);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinatorViewState)) {
            return false;
        }
        CoordinatorViewState coordinatorViewState = (CoordinatorViewState)other;
        // Both flags must match for two states to be equal.
        if (!this.isContentVisible == coordinatorViewState.isContentVisible) {
            return false;
        }
        if (!this.isOverlayVisible == coordinatorViewState.isOverlayVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Hash combines the flags as content * 31 + overlay, consistent with equals.
        result = Boolean.hashCode(isContentVisible) * 31;
        return result + Boolean.hashCode(isOverlayVisible);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendLast(new StringBuilder("CoordinatorViewState(isContentVisible=").append(this.isContentVisible)
                .append(", isOverlayVisible="), this.isOverlayVisible, ")");
    }
}
