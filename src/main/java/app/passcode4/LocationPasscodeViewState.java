/*
 * Immutable view state holding loading and close-button flags. withLoading derives a copy that
 * keeps showClose. Equality, hashing and toString use both flags.
 */
package app.passcode4;

import app.crossfade.ToStringHelper;
import app.dialog.state.ViewState;

public final class LocationPasscodeViewState implements ViewState {
    public final boolean isLoading;
    public final boolean showClose;

    public LocationPasscodeViewState(boolean z, boolean z2) {
        this.isLoading = z;
        this.showClose = z2;
    }

    // Copy with a new loading flag, keeping showClose
    public static LocationPasscodeViewState withLoading(LocationPasscodeViewState locationPasscodeViewState, boolean z) {
        return new LocationPasscodeViewState(z, locationPasscodeViewState.showClose);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationPasscodeViewState)) {
            return false;
        }
        LocationPasscodeViewState locationPasscodeViewState = (LocationPasscodeViewState) obj;
        // Instances are equal only when both flags match, so withLoading with an unchanged flag
        // yields an equal copy.
        return this.isLoading == locationPasscodeViewState.isLoading && this.showClose == locationPasscodeViewState.showClose;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With isLoading true and
        // showClose false this is 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.showClose) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override
    public String toString() {
        // The prefix and isLoading are appended here. showClose and the closing text are passed on
        // to ToStringHelper.finish.
        return ToStringHelper.finish(new StringBuilder("LocationPasscodeViewState(isLoading=").append(this.isLoading).append(", showClose="), this.showClose, ")");
    }
}
