/*
 * Holds a shared DEFAULT option made from fixed values; instances are equal by type alone, even
 * when built with different values, and all share one constant hash.
 */
package app.benefit.option;

public final class FreeAtmOptions extends ProductOptionBase {
    public static final FreeAtmOptions DEFAULT = new FreeAtmOptions(2131231027, 2131951665, 2131951664);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FreeAtmOptions);
    }

    public final int hashCode() {
        return -1168750096;
    }

    public final String toString() {
        return "FreeAtmOptions";
    }

    public FreeAtmOptions(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
