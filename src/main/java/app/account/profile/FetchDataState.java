/*
 * Event value carrying one isFirstLoad flag. Two instances are equal exactly when their flags
 * match. hashCode uses Boolean.hashCode of that flag, which keeps it consistent with equals, and
 * toString prints, for example, FetchData(isFirstLoad=true).
 */
package app.account.profile;

import app.crossfade.ToStringHelper;

public final class FetchDataState implements AccountEvent {
    public final boolean isFirstLoad;

    public FetchDataState(final boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity is checked first; null and other types fail the instanceof test and return
        // false.
        if (this != o) {
            if (o instanceof FetchDataState) {
                if (isFirstLoad == ((FetchDataState)o).isFirstLoad) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFirstLoad);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValue(new StringBuilder("FetchData(isFirstLoad="), this.isFirstLoad, ")");
    }
}
