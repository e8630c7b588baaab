package app.passcode2;

/**
 * Marker for the dependency component that serves the passcode lock; it declares no members.
 */
public interface ViewStateMarker {
}
