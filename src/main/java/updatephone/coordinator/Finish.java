/*
 * Destination value that carries one success flag. equals and hashCode depend only on that flag,
 * so Finish(true) equals any other Finish(true).
 */
package updatephone.coordinator;

public final class Finish implements NavigationDestination {
    public final boolean success;

    public Finish(boolean z) {
        this.success = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Finish) && this.success == ((Finish) obj).success;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    public final String toString() {
        return new StringBuilder("Finish(success=").append(this.success).append(")").toString();
    }
}
