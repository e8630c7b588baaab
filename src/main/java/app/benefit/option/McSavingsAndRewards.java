/*
 * A product option whose three base values come from the caller, while equality, hash and text use
 * only a fixed appNameRes, so any two instances compare equal whatever values they were built
 * with.
 */
package app.benefit.option;

public final class McSavingsAndRewards extends ProductOptionBase {
    private final int appNameRes = 2131951791;

    public McSavingsAndRewards(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof McSavingsAndRewards) && this.appNameRes == ((McSavingsAndRewards) obj).appNameRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.appNameRes);
    }

    public final String toString() {
        return "McSavingsAndRewards(appNameRes=" + this.appNameRes + ")";
    }
}
