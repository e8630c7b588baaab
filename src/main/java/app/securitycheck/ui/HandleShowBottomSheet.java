/*
 * Action that carries one boolean asking for the bottom sheet to be shown or hidden.
 * ShowBottomSheetSideEffect sends it with true.
 */
package app.securitycheck.ui;

import app.crossfade.ToStringHelper;

public final class HandleShowBottomSheet implements BlockerAction {
    public final boolean showBottomSheet;

    public HandleShowBottomSheet(boolean z) {
        this.showBottomSheet = z;
    }

    public final boolean equals(Object obj) {
        // The identity check is inverted: anything other than the same instance falls through to
        // the type and flag comparison.
        if (this != obj) {
            return (obj instanceof HandleShowBottomSheet) && this.showBottomSheet == ((HandleShowBottomSheet) obj).showBottomSheet;
        }
        return true;
    }

    public final int hashCode() {
        // Matches equals, since the flag is the only state.
        return Boolean.hashCode(this.showBottomSheet);
    }

    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("HandleShowBottomSheet(showBottomSheet="), this.showBottomSheet, ")");
    }
}
