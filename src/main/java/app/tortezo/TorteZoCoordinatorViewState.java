package app.tortezo;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;
import hashing.HashUtil;

public final class TorteZoCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean showInterimLoader;
    
    public TorteZoCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean showInterimLoader) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.showInterimLoader = showInterimLoader;
    }
    
    @Override
    public final boolean equals(Object other) {
        // Checks the fields in declared order and stops at the first mismatch; null or any other
        // type is never equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorteZoCoordinatorViewState)) {
            return false;
        }
        TorteZoCoordinatorViewState that = (TorteZoCoordinatorViewState) other;
        boolean contentVisible = that.isContentVisible;
        if (this.isContentVisible != contentVisible) {
            return false;
        }
        if (isOverlayVisible != that.isOverlayVisible) {
            return false;
        }
        return showInterimLoader == that.showInterimLoader;
    }
    
    @Override
    public final String toString() {
        // ToStringHelper appends the last flag and the closing parenthesis after the first two
        // flags are appended directly.
        return ToStringHelper.appendBoolean(new StringBuilder("TorteZoCoordinatorViewState(isContentVisible=").append(isContentVisible)
                .append(", isOverlayVisible=").append(isOverlayVisible).append(", showInterimLoader="), showInterimLoader, ")");
    }
    
    @Override
    public final int hashCode() {
        // Starts from isContentVisible's hash times 31, for true 1231 * 31 = 38161, folds in
        // isOverlayVisible through HashUtil.combineBoolean, then adds showInterimLoader's hash of
        // 1231 or 1237.
        int hash = HashUtil.combineBoolean(Boolean.hashCode(isContentVisible) * 31, 31, isOverlayVisible);
        return Boolean.hashCode(showInterimLoader) + hash;
    }
}
