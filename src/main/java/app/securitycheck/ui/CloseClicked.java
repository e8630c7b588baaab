/*
 * Immutable event holding two int values, a title and a message, that is passed through
 * SecurityCheckEvent. Two instances count as equal only when both ints match.
 */
package app.securitycheck.ui;


public final class CloseClicked implements SecurityCheckEvent {
    public final int closeMessageRes;
    public final int closeTitleRes;

    /**
     * The first argument becomes closeTitleRes and the second becomes closeMessageRes. This is the
     * reverse of the order the fields are declared in.
     */
    public CloseClicked(int i, int i2) {
        this.closeTitleRes = i;
        this.closeMessageRes = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseClicked)) {
            return false;
        }
        CloseClicked closeClicked = (CloseClicked) obj;
        return this.closeTitleRes == closeClicked.closeTitleRes && this.closeMessageRes == closeClicked.closeMessageRes;
    }

    public final int hashCode() {
        // Computes 31 * title + message, because Integer.hashCode returns the int itself. For
        // example, title 2 and message 5 give 67.
        return Integer.hashCode(this.closeMessageRes) + (Integer.hashCode(this.closeTitleRes) * 31);
    }

    public final String toString() {
        return new StringBuilder("CloseClicked(closeTitleRes=").append(this.closeTitleRes).append(", closeMessageRes=").append(this.closeMessageRes).append(")").toString();
    }
}
