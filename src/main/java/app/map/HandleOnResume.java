/*
 * MapEvent value carrying one location-permission flag. equals, hashCode and toString depend only
 * on that flag, so HandleOnResume(true) equals any other HandleOnResume(true).
 */
package app.map;

public final class HandleOnResume implements MapEvent {
    public final boolean hasLocationPermission;

    public HandleOnResume(boolean z) {
        this.hasLocationPermission = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Also rejects null, and rejects an Initialize even when it holds the same flag.
        if (!(obj instanceof HandleOnResume)) return false;

        HandleOnResume hor = (HandleOnResume) obj;
        return hasLocationPermission == hor.hasLocationPermission;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(hasLocationPermission);
    }

    @Override
    public String toString() {
        return new StringBuilder("HandleOnResume(hasLocationPermission=").append(hasLocationPermission).append(")").toString();
    }
}
