package app.loading;

/**
 * Empty marker interface.
 */
public interface ProfileMarker {
}
