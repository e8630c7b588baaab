package app.valsavex.navigation;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;
import hashing.HashUtil;

/**
 * Visibility state of the coordinator screen: content, overlay and inline loader flags.
 */
public final class ValsaVexCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean isInlineLoader;

    public ValsaVexCoordinatorViewState(boolean z, boolean z2, boolean z3) {
        this.isContentVisible = z;
        this.isOverlayVisible = z2;
        this.isInlineLoader = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValsaVexCoordinatorViewState)) {
            return false;
        }
        ValsaVexCoordinatorViewState valsaVexCoordinatorViewState = (ValsaVexCoordinatorViewState) obj;
        // Equal only when all three flags match.
        return this.isContentVisible == valsaVexCoordinatorViewState.isContentVisible &&
                this.isOverlayVisible == valsaVexCoordinatorViewState.isOverlayVisible &&
                this.isInlineLoader == valsaVexCoordinatorViewState.isInlineLoader;
    }

    public final int hashCode() {
        int h = Boolean.hashCode(this.isContentVisible);
        // Folds the flags in order content, overlay, loader with multiplier 31; reordering fields
        // changes every hash.
        return Boolean.hashCode(this.isInlineLoader) + HashUtil.combineBoolean(h * 31, 31, this.isOverlayVisible);
    }

    public final String toString() {
        return ToStringHelper.h(new StringBuilder("ValsaVexCoordinatorViewState(isContentVisible=").append(this.isContentVisible)
                .append(", isOverlayVisible=").append(this.isOverlayVisible).append(", isInlineLoader="), this.isInlineLoader, ")");
    }
}
