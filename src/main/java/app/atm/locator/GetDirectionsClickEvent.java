/*
 * Immutable locator event that carries a latitude and a longitude, with value equality, so two
 * events for the same point compare equal and hash alike.
 */
package app.atm.locator;

public final class GetDirectionsClickEvent implements LocatorEvent {
    public final double latitude;
    public final double longitude;

    public GetDirectionsClickEvent(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetDirectionsClickEvent)) {
            return false;
        }
        GetDirectionsClickEvent getDirectionsClickEvent = (GetDirectionsClickEvent) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, getDirectionsClickEvent.latitude) == 0 &&
                Double.compare(this.longitude, getDirectionsClickEvent.longitude) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.longitude) +
                (Double.hashCode(this.latitude) * 31);
    }

    public final String toString() {
        // Prints under the label HandleGetDirectionsClick, not the class name.
        return "HandleGetDirectionsClick(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
