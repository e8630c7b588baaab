/*
 * Immutable value that serves as both a coordinator command and a coordinator event, carrying only
 * whether an interim loader should show; equals and hashCode both depend on that flag alone.
 */
package app.withdraw.coordinator;

import app.crossfade.ToStringHelper;

public final class FetchCardInfo implements CoordinatorCommand, WithdrawCoordinatorEvent {
    public final boolean showInterimLoader;

    public FetchCardInfo(boolean showInterimLoader) {
        this.showInterimLoader = showInterimLoader;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; otherwise any FetchCardInfo with an equal flag
        // matches, e.g. two separate FetchCardInfo(true) instances.
        if (this != o) {
            if (o instanceof FetchCardInfo) {
                FetchCardInfo other = (FetchCardInfo) o;
                if (showInterimLoader == other.showInterimLoader) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(showInterimLoader);
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("FetchCardInfo(showInterimLoader="), showInterimLoader, ")");
    }
}
