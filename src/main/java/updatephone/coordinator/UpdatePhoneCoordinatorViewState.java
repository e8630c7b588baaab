/*
 * Immutable visibility state for the coordinator screen, made of content, overlay and full-screen
 * loader flags. The int constructor decodes a bit mask with the overlay off, and withOverlayShown
 * copies a state with the overlay switched on. equals, hashCode and toString cover all three
 * flags.
 */
package updatephone.coordinator;

import app.dialog.state.ViewState;

public final class UpdatePhoneCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isFullScreenLoaderVisible;
    public final boolean isOverlayVisible;

    // Bit 1 shows the content; bit 4 hides the full-screen loader.
    public UpdatePhoneCoordinatorViewState(int i) {
        // Example: i = 1 shows content, hides the overlay and shows the loader; i = 5 also hides
        // the loader; i = 0 hides content and shows the loader. Other bits are ignored.
        this((i & 1) != 0, false, (i & 4) == 0);
    }

    public static UpdatePhoneCoordinatorViewState withOverlayShown(UpdatePhoneCoordinatorViewState state) {
        state.getClass();
        // Keeps the content and loader flags of the given state and sets only the overlay to true.
        // The getClass call throws NullPointerException for a null state.
        return new UpdatePhoneCoordinatorViewState(state.isContentVisible, true, state.isFullScreenLoaderVisible);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePhoneCoordinatorViewState)) {
            return false;
        }
        UpdatePhoneCoordinatorViewState updatePhoneCoordinatorViewState = (UpdatePhoneCoordinatorViewState) obj;
        return this.isContentVisible == updatePhoneCoordinatorViewState.isContentVisible && this.isOverlayVisible == updatePhoneCoordinatorViewState.isOverlayVisible && this.isFullScreenLoaderVisible == updatePhoneCoordinatorViewState.isFullScreenLoaderVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFullScreenLoaderVisible) + (Boolean.hashCode(this.isContentVisible) * 31 + Boolean.hashCode(this.isOverlayVisible)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePhoneCoordinatorViewState(isContentVisible=");
        sb.append(this.isContentVisible);
        sb.append(", isOverlayVisible=");
        sb.append(this.isOverlayVisible);
        sb.append(", isFullScreenLoaderVisible=");
        return sb.append(this.isFullScreenLoaderVisible).append(")").toString();
    }

    public UpdatePhoneCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean isFullScreenLoaderVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.isFullScreenLoaderVisible = isFullScreenLoaderVisible;
    }
}
