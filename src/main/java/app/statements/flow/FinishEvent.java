/*
 * Singleton statements event with no data, where every FinishEvent equals every other.
 */
package app.statements.flow;

public final class FinishEvent implements StatementsEvent {
    public static final FinishEvent INSTANCE = new FinishEvent();

    public String toString() { return "Finish"; }
    /**
     * The constant hash keeps equal instances hashing alike.
     */
    public int hashCode() { return 417840323; }
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinishEvent)) return false;
        return true;
    }
}
