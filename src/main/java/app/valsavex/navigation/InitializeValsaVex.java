/*
 * Stateless coordinator event used through its single INSTANCE. Any two instances are equal, so
 * the hash is a fixed constant and the text is always Initialize.
 */
package app.valsavex.navigation;

public final class InitializeValsaVex implements ValsaVexCoordinatorEvent {
    public static final InitializeValsaVex INSTANCE = new InitializeValsaVex();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitializeValsaVex;
    }

    public final int hashCode() {
        return 191758611;
    }

    public final String toString() {
        return "Initialize";
    }
}
