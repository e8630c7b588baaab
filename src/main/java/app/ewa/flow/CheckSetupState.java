/*
 * Immutable input for the coordinator that carries one flag. Equality, hashing and the text form
 * all depend only on showLoading, so any two instances with the same flag are interchangeable.
 */
package app.ewa.flow;

public final class CheckSetupState implements EwaCoordinatorInput {
    public final boolean showLoading;

    public CheckSetupState(boolean z) {
        this.showLoading = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckSetupState)) {
            return false;
        }
        return this.showLoading == ((CheckSetupState) obj).showLoading;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showLoading);
    }

    public final String toString() {
        // The prefix drops the word State, so the output reads, for example,
        // CheckSetup(showLoading=true).
        StringBuilder sb = new StringBuilder("CheckSetup(showLoading=");
        sb.append(this.showLoading);
        sb.append(')');
        return sb.toString();
    }
}
