package com.alleria.scanner.impl.barcodescanner;

import app.dialog.state.ViewState;

/**
 * View state shared by the scan configs. Subclasses decide whether the scanner runs and whether
 * the back control shows.
 */
public abstract class ScanConfig implements ViewState {
    public final boolean hideSupportNumber;
    public final int titleResId;

    public ScanConfig(boolean hideSupportNumber, int titleResId) {
        this.hideSupportNumber = hideSupportNumber;
        this.titleResId = titleResId;
    }

    public boolean isHideSupportNumber() {
        return this.hideSupportNumber;
    }

    public abstract boolean isRunScanner();

    public abstract boolean isShowBack();

    /** Whether the top bar offers back (the same as {@link #isShowBack()}). */
    public boolean getShowBackButton() {
        return isShowBack();
    }

    /** Whether the manual-entry button is hidden (set for a scanner without the support row). */
    public boolean getHideManualEntry() {
        return this.hideSupportNumber;
    }

    /** The label of the manual-entry button. */
    public int getManualEntryLabel() {
        return this.titleResId;
    }
}
