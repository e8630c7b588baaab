package app.map;

/**
 * Memberless interface that Initialize and HandleOnResume implement as map events.
 */
public interface MapEvent {
}
