/*
 * Locator event with a single location-permission flag; two instances are equal exactly when their
 * flags match, and the hash comes from the flag.
 */
package app.atm.locator;

import app.crossfade.ToStringHelper;

public final class PermissionInitializedEvent implements LocatorEvent {
    public final boolean hasLocationPermission;

    public PermissionInitializedEvent(boolean z) {
        this.hasLocationPermission = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionInitializedEvent)) {
            return false;
        }
        return this.hasLocationPermission == ((PermissionInitializedEvent) obj).hasLocationPermission;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    public final String toString() {
        // Prints under the label Initialize, not PermissionInitializedEvent, so look for that word
        // in logs.
        return ToStringHelper.h(new StringBuilder("Initialize(hasLocationPermission="), this.hasLocationPermission, ")");
    }
}
