/*
 * Immutable view state with two flags, value equality, a masked copy helper and a readable
 * toString.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

import app.dialog.state.ViewState;

public final class SsnEntryViewState implements ViewState {
    public final boolean showLoadingOverlay;
    public final boolean clearInput;

    public SsnEntryViewState(boolean showLoadingOverlay, boolean clearInput) {
        this.showLoadingOverlay = showLoadingOverlay;
        this.clearInput = clearInput;
    }

    /**
     * Copies the state; bit 0 of {@code mask} keeps the current overlay flag, bit 1 the current clear flag.
     */
    public static SsnEntryViewState copy(SsnEntryViewState ssnEntryViewState, boolean showLoadingOverlay, boolean clearInput, int mask) {
        // Example: copy(state(true, false), false, true, 1) keeps the overlay flag true from the
        // state and takes clearInput true from the arguments, giving (true, true). Mask 0 uses
        // both arguments, and mask 3 reproduces the state.
        if ((mask & 1) != 0) {
            showLoadingOverlay = ssnEntryViewState.showLoadingOverlay;
        }
        if ((mask & 2) != 0) {
            clearInput = ssnEntryViewState.clearInput;
        }
        // Throws NullPointerException on a null state even when the mask is 0 and neither field
        // was read.
        ssnEntryViewState.getClass();
        return new SsnEntryViewState(showLoadingOverlay, clearInput);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsnEntryViewState)) {
            return false;
        }
        SsnEntryViewState ssnEntryViewState = (SsnEntryViewState) obj;
        return this.showLoadingOverlay == ssnEntryViewState.showLoadingOverlay && this.clearInput == ssnEntryViewState.clearInput;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(overlay) + hash(clear), which stays consistent with equals. With
        // Boolean hashes of 1231 for true and 1237 for false, (true, false) gives 38161 + 1237 =
        // 39398.
        return Boolean.hashCode(this.clearInput) + (Boolean.hashCode(this.showLoadingOverlay) * 31);
    }

    @Override
    public final String toString() {
        return "SsnEntryViewState(showLoadingOverlay=" + this.showLoadingOverlay + ", clearInput=" + this.clearInput + ")";
    }


}
