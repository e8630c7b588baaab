/*
 * Action value pairing a back-button flag with the input for the amount pad. Equality and hashing
 * use both fields, so two actions differing only in showBack are distinct. input must be non-null,
 * because equals and hashCode call methods on it directly.
 */
package app.briradex.coordinator;

import com.alleria.garrevo.api.GarreVoPadInput;

/**
 * Show the advance amount screen.
 */
public final class NavigateToAdvanceAmount implements AdvanceAction {

    /**
     * Whether the amount screen shows a back control; it is part of equality and of the hash.
     */
    public final boolean showBack;

    public final GarreVoPadInput.Default input;

    public NavigateToAdvanceAmount(boolean showBack, GarreVoPadInput.Default input) {
        this.showBack = showBack;
        this.input = input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToAdvanceAmount)) {
            return false;
        }
        NavigateToAdvanceAmount navigateToAdvanceAmount =
                (NavigateToAdvanceAmount) obj;
        if (showBack != navigateToAdvanceAmount.showBack) {
            return false;
        }
        // Delegates to the input's own equals, so equality of the pad input is decided by
        // GarreVoPadInput.Default.
        if (!input.equals(navigateToAdvanceAmount.input)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        var showBackCode = Boolean.hashCode(showBack);
        var inputCode = input.hashCode();
        // Combines the two hashes with the usual multiplier 31: showBack true gives 1231, so the
        // result is 1231 * 31 + inputCode, that is 38161 + inputCode.
        return (showBackCode * 31) + inputCode;
    }

    @Override
    public final String toString() {
        return "NavigateToAdvanceAmount(" +
                "showBack=" + showBack + ", " +
                "input=" + input +
                ')';
    }
}
