package app.cardentry;

/**
 * Marker interface with no members for card state listeners.
 */
public interface CardStateListener {
}
