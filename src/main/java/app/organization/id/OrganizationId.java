/*
 * Wraps a single long as a value type. Two instances are equal exactly when their numbers match,
 * hashCode derives from the same long to stay consistent with equals, and toString shows the
 * number.
 */
package app.organization.id;

public final class OrganizationId implements CheckKey {
    public final long value;

    public OrganizationId(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrganizationId)) {
            return false;
        }
        OrganizationId other = (OrganizationId) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "OrganizationId(value=" + this.value + ")";
    }
}
