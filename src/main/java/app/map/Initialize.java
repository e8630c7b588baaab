/*
 * MapEvent value carrying one location-permission flag. equals, hashCode and toString use only
 * that flag, so Initialize(false) equals any other Initialize(false).
 */
package app.map;

public final class Initialize implements MapEvent {
    public final boolean hasLocationPermission;

    public Initialize(boolean z) {
        this.hasLocationPermission = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for other MapEvent types, so Initialize(true) never
        // equals HandleOnResume(true).
        if (!(obj instanceof Initialize)) {
            return false;
        }
        Initialize initialize = (Initialize) obj;

        return hasLocationPermission == initialize.hasLocationPermission;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(hasLocationPermission);
    }

    @Override
    public String toString() {
        return new StringBuilder("Initialize(hasLocationPermission=").append(hasLocationPermission).append(")").toString();
    }
}
