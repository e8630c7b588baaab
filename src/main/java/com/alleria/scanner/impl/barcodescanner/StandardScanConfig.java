package com.alleria.scanner.impl.barcodescanner;

/**
 * Scanner configuration variant in which the caller sets all three flags and the title resource is
 * fixed. Equality, hashing and toString use all three flags.
 */
public final class StandardScanConfig extends ScanConfig {
    /**
     * This field shadows ScanConfig.hideSupportNumber. isHideSupportNumber reads this copy, while
     * getHideManualEntry reads the superclass copy. Both come from the same constructor argument,
     * so they stay equal.
     */
    public final boolean hideSupportNumber;
    public final boolean runScanner;
    public final boolean showBack;

    public StandardScanConfig(boolean runScanner, boolean showBack, boolean hideSupportNumber) {
        // The title resource is the same for every instance, so it plays no part in equality.
        super(hideSupportNumber, 2131951926);
        this.runScanner = runScanner;
        this.showBack = showBack;
        this.hideSupportNumber = hideSupportNumber;
    }

    @Override
    public boolean isHideSupportNumber() {
        return this.hideSupportNumber;
    }

    @Override
    public boolean isRunScanner() {
        return this.runScanner;
    }

    @Override
    public boolean isShowBack() {
        return this.showBack;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandardScanConfig)) {
            return false;
        }
        StandardScanConfig standardScanConfig = (StandardScanConfig) obj;
        if (this.runScanner != standardScanConfig.runScanner) {
            return false;
        }
        if (this.showBack != standardScanConfig.showBack) {
            return false;
        }
        if (this.hideSupportNumber != standardScanConfig.hideSupportNumber) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over 1231 for true and 1237 for false. For example, (true,
        // true, false) gives (1231*31+1231)*31+1237 = 39392*31+1237 = 1222389.
        return (((Boolean.hashCode(this.runScanner) * 31) + Boolean.hashCode(this.showBack)) * 31) + Boolean.hashCode(this.hideSupportNumber);
    }

    @Override
    public String toString() {
        return "Standard(runScanner=" + this.runScanner + ", showBack=" + this.showBack + ", hideSupportNumber=" + this.hideSupportNumber + ")";
    }
}
