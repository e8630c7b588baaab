/*
 * Scanner configuration variant whose support number is never hidden and whose title resource is
 * fixed. Equality, hashing and toString depend only on runScanner and showBack.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class InstantScanConfig extends ScanConfig {
    public final boolean runScanner;
    public final boolean showBack;

    public InstantScanConfig(boolean runScanner, boolean showBack) {
        // Passing false means getHideManualEntry and isHideSupportNumber are false for every
        // instance.
        super(false, 2131953515);
        this.runScanner = runScanner;
        this.showBack = showBack;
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
        if (!(obj instanceof InstantScanConfig)) {
            return false;
        }
        InstantScanConfig instantScanConfig = (InstantScanConfig) obj;
        if (this.runScanner != instantScanConfig.runScanner) {
            return false;
        }
        if (this.showBack != instantScanConfig.showBack) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false, so (true, false) gives 1231*31+1237
        // = 39398.
        return (Boolean.hashCode(this.runScanner) * 31) + Boolean.hashCode(this.showBack);
    }

    @Override
    public String toString() {
        return "Instant(runScanner=" + this.runScanner + ", showBack=" + this.showBack + ")";
    }
}
