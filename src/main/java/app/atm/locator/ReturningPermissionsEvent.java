/*
 * Locator event holding whether location permission is granted; equality and hashCode depend only
 * on that boolean.
 */
package app.atm.locator;

import app.crossfade.ToStringHelper;

public final class ReturningPermissionsEvent implements LocatorEvent {
    public final boolean hasLocationPermission;

    public ReturningPermissionsEvent(boolean z) {
        this.hasLocationPermission = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturningPermissionsEvent)) {
            return false;
        }
        return this.hasLocationPermission == ((ReturningPermissionsEvent) obj).hasLocationPermission;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    public final String toString() {
        // Prints as HandleReturningPermissions, a label that differs from the class name, followed
        // by the flag.
        return ToStringHelper.h(new StringBuilder("HandleReturningPermissions(hasLocationPermission="), this.hasLocationPermission, ")");
    }
}
