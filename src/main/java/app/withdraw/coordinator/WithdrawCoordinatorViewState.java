package app.withdraw.coordinator;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;
import util.HashUtil;

/**
 * Immutable visibility flags for the coordinator screen. Equality compares all three flags, so
 * equal states can be skipped as duplicates.
 */
public final class WithdrawCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean isInterimLoaderVisible;

    public WithdrawCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean isInterimLoaderVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.isInterimLoaderVisible = isInterimLoaderVisible;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static WithdrawCoordinatorViewState copy(WithdrawCoordinatorViewState state, boolean isContentVisible,
            boolean isOverlayVisible, boolean isInterimLoaderVisible, int mask) {
        // Bit 1 is content, bit 2 is overlay and bit 4 is the interim loader. For example, mask 5
        // keeps content and loader from state and takes only the overlay argument.
        boolean contentVisible = (mask & 1) != 0 ? state.isContentVisible : isContentVisible;
        boolean overlayVisible = (mask & 2) != 0 ? state.isOverlayVisible : isOverlayVisible;
        boolean interimLoaderVisible = (mask & 4) != 0 ? state.isInterimLoaderVisible : isInterimLoaderVisible;
        return new WithdrawCoordinatorViewState(contentVisible, overlayVisible, interimLoaderVisible);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithdrawCoordinatorViewState)) {
            return false;
        }
        WithdrawCoordinatorViewState other = (WithdrawCoordinatorViewState) o;
        if (isContentVisible != other.isContentVisible) {
            return false;
        }
        if (isOverlayVisible != other.isOverlayVisible) {
            return false;
        }
        return isInterimLoaderVisible == other.isInterimLoaderVisible;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares feeds the hash, so equal states always hash alike.
        int h = HashUtil.combine(Boolean.hashCode(isContentVisible) * 31, 31, isOverlayVisible);
        return Boolean.hashCode(isInterimLoaderVisible) + h;
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("WithdrawCoordinatorViewState(isContentVisible=").append(isContentVisible)
                .append(", isOverlayVisible=").append(isOverlayVisible).append(", isInterimLoaderVisible="),
                isInterimLoaderVisible, ")");
    }
}
