package app.cashdeposit.map;

/**
 * Empty marker type implemented by GetDirectionsClick and the permission-carrying map events.
 */
public interface MapEvent {
}
