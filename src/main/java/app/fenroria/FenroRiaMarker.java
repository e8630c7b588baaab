package app.fenroria;

/**
 * Common interface of the card replacement flow types.
 */
public interface FenroRiaMarker {
}
