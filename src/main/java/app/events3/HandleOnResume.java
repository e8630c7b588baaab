/*
 * Location state holding one flag that says whether location permission was granted. Two instances
 * are equal exactly when their flags match. hashCode delegates to Boolean.hashCode, and toString
 * gives, for example, HandleOnResume(hasLocationPermission=true).
 */
package app.events3;

public final class HandleOnResume implements LocationState {

    public final boolean hasLocationPermission;

    public HandleOnResume(boolean z) {
        this.hasLocationPermission = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the type is checked first, an Initialize with the same flag never equals a
        // HandleOnResume.
        if (!(obj instanceof HandleOnResume)) {
            return false;
        }
        HandleOnResume other = (HandleOnResume) obj;
        return this.hasLocationPermission == other.hasLocationPermission;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HandleOnResume(hasLocationPermission=");
        sb.append(this.hasLocationPermission);
        sb = sb.append(')');
        String string = sb.toString();
        return string;
    }
}
