/*
 * Location state holding one flag that says whether location permission was granted. Two instances
 * are equal exactly when their flags match. hashCode uses Boolean.hashCode, and toString gives,
 * for example, Initialize(hasLocationPermission=false).
 */
package app.events3;

public final class Initialize implements LocationState {

    public final boolean hasLocationPermission;

    public Initialize(boolean z) {
        this.hasLocationPermission = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A HandleOnResume with the same flag is still unequal, because the class check runs
        // before the flags are compared.
        if (!(obj instanceof Initialize)) {
            return false;
        }
        Initialize other = (Initialize) obj;
        return this.hasLocationPermission == other.hasLocationPermission;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasLocationPermission);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Initialize(hasLocationPermission=");
        sb.append(this.hasLocationPermission);
        sb = sb.append(')');
        String string = sb.toString();
        return string;
    }
}
