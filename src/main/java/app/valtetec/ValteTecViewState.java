package app.valtetec;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;

/**
 * UI state for the account type upgrade coordinator.
 *
 * Controls the three visual layers:
 * - [isContentVisible]: Whether the main content is displayed.
 * - [isOverlayVisible]: Whether the overlay is shown.
 * - [isFullScreenLoaderVisible]: Whether the full-screen loader is shown.
 */
public final /* data */ class ValteTecViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean isFullScreenLoaderVisible;

    public ValteTecViewState(boolean isContentVisible, boolean isOverlayVisible, boolean isFullScreenLoaderVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.isFullScreenLoaderVisible = isFullScreenLoaderVisible;
    }

    /** Copy of the given state with only the overlay visibility replaced. */
    public static ValteTecViewState withOverlayVisible(ValteTecViewState state, boolean isOverlayVisible) {
        boolean isContentVisible = state.isContentVisible;
        boolean isFullScreenLoaderVisible = state.isFullScreenLoaderVisible;
        return new ValteTecViewState(isContentVisible, isOverlayVisible, isFullScreenLoaderVisible);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise all three flags must match.
        if (this != other) {
            if (other instanceof ValteTecViewState) {
                ValteTecViewState state = (ValteTecViewState)other;
                // Equality covers exactly the three visibility flags, so two states with the same
                // flags are interchangeable.
                if (this.isContentVisible == state.isContentVisible && this.isOverlayVisible == state.isOverlayVisible && this.isFullScreenLoaderVisible == state.isFullScreenLoaderVisible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash mixes all three flags, in keeping with equals, so equal states always hash
        // alike.
        int contentHash = Boolean.hashCode(this.isContentVisible);
        return Boolean.hashCode(this.isFullScreenLoaderVisible) + (contentHash * 31 + Boolean.hashCode(this.isOverlayVisible)) * 31;
    }

    @Override
    public final String toString() {
        // The printed name is ValteTecCoordinatorViewState rather than the class name;
        // log searches have to use that text.
        StringBuilder builder = new StringBuilder("ValteTecCoordinatorViewState(isContentVisible=");
        builder.append(this.isContentVisible);
        builder.append(", isOverlayVisible=");
        builder.append(this.isOverlayVisible);
        builder.append(", isFullScreenLoaderVisible=");
        return ToStringHelper.appendAndFinish(builder, this.isFullScreenLoaderVisible, ")");
    }
}
