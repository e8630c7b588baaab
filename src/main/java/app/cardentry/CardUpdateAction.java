package app.cardentry;

/**
 * Marker type with no members; card update actions implement it.
 */
public interface CardUpdateAction {
}
