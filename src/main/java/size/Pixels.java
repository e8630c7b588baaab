/*
 * Whole-pixel dimension compared by value: equality and hash depend only on px.
 */
package size;

public final class Pixels implements Dimension {
    public final int px;

    public Pixels(int px) {
        this.px = px;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // There is no identity shortcut, so null or any other type gives false.
        if (other instanceof Pixels) {
            int otherPx = ((Pixels) other).px;
            if (this.px == otherPx) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Pixels(px=" + this.px + ")";
    }
}
