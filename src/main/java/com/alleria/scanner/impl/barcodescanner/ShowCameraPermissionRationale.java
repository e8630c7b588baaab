/*
 * Stateless scanner event used through its shared INSTANCE. Any two instances compare equal and
 * share one constant hash, so a fresh instance still matches INSTANCE.
 */
package com.alleria.scanner.impl.barcodescanner;

public final class ShowCameraPermissionRationale implements ScannerEvent {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCameraPermissionRationale)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -411749547;
    }

    @Override
    public String toString() {
        return "ShowCameraPermissionRationale";
    }

    public static final ShowCameraPermissionRationale INSTANCE = new ShowCameraPermissionRationale();
}
