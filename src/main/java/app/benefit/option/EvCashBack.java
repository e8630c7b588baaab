/*
 * A product option with a shared DEFAULT built from fixed values; equality checks the type alone,
 * so any two instances are equal whatever values they carry, and all share one constant hash.
 */
package app.benefit.option;

public final class EvCashBack extends ProductOptionBase {
    public static final EvCashBack DEFAULT = new EvCashBack(2131231128, 2131951979, 2131951978);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EvCashBack);
    }

    public final int hashCode() {
        return -1180090805;
    }

    public final String toString() {
        return "EvCashBack";
    }

    public EvCashBack(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
