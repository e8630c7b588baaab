/*
 * Locator event that carries one flag, whether location permission is held, with equality and
 * hashing defined by that flag alone.
 */
package app.atm.locator;

import app.crossfade.ToStringHelper;

public final class OnResumeEvent implements LocatorEvent {
    public final boolean hasLocationPermission;

    public OnResumeEvent(boolean z) {
        this.hasLocationPermission = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnResumeEvent)) {
            return false;
        }
        return this.hasLocationPermission == ((OnResumeEvent) obj).hasLocationPermission;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    public final String toString() {
        // The label HandleOnResume differs from the class name, so logs show that name rather than
        // OnResumeEvent.
        return ToStringHelper.h(new StringBuilder("HandleOnResume(hasLocationPermission="), this.hasLocationPermission, ")");
    }
}
