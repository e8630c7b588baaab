/*
 * Immutable view state holding three flags for an add-workplace screen: content visibility,
 * overlay visibility and an interim loader. copy derives a new state from an old one and a bit
 * mask. equals, hashCode and toString all cover the same three fields, so equal states hash alike.
 */
package app.navigation.events;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;

import hashing.HashUtil;

public final class AddWorkplaceCoordinatorViewState implements ViewState {

    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean showInterimLoader;

    public AddWorkplaceCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean showInterimLoader) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.showInterimLoader = showInterimLoader;
    }

    // Bit 1 keeps the current isContentVisible and bit 4 the current showInterimLoader; otherwise they become true.
    public static AddWorkplaceCoordinatorViewState copy(AddWorkplaceCoordinatorViewState state, boolean isOverlayVisible, int mask) {
        // For mask 5 both masked fields keep their old values, and for mask 0 both become true.
        // isOverlayVisible always comes from the argument, and bit 2 is never read.
        boolean isContentVisible = (mask & 1) != 0 ? state.isContentVisible : true;
        boolean showInterimLoader = (mask & 4) != 0 ? state.showInterimLoader : true;
        return new AddWorkplaceCoordinatorViewState(isContentVisible, isOverlayVisible, showInterimLoader);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be this class
        // with all three flags equal.
        if (this != other) {
            if (other instanceof AddWorkplaceCoordinatorViewState) {
                AddWorkplaceCoordinatorViewState addWorkplaceCoordinatorViewState = (AddWorkplaceCoordinatorViewState)other;
                if (this.isContentVisible == addWorkplaceCoordinatorViewState.isContentVisible && this.isOverlayVisible == addWorkplaceCoordinatorViewState.isOverlayVisible
                        && this.showInterimLoader == addWorkplaceCoordinatorViewState.showInterimLoader) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first flag's hash times 31, the multiplier 31 and the overlay flag go into
        // HashUtil.combine, and the loader flag's hash is added to that result.
        return Boolean.hashCode(this.showInterimLoader)
                + HashUtil.combine(Boolean.hashCode(this.isContentVisible) * 31, 31, this.isOverlayVisible);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddWorkplaceCoordinatorViewState(isContentVisible=");
        sb.append(this.isContentVisible);
        sb.append(", isOverlayVisible=");
        sb.append(this.isOverlayVisible);
        sb.append(", showInterimLoader=");
        // The last flag and the closing parenthesis are handed to ToStringHelper.appendWithSuffix,
        // whose returned String is the result.
        return ToStringHelper.appendWithSuffix(sb, this.showInterimLoader, ")");
    }
}
