/*
 * Offers a shared DEFAULT product option from fixed values; any two instances are equal by type
 * alone, whatever values they hold, and all return one constant hash.
 */
package app.benefit.option;

public final class GasCashBack extends ProductOptionBase {
    public static final GasCashBack DEFAULT = new GasCashBack(2131231138, 2131952517, 2131952516);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GasCashBack);
    }

    public final int hashCode() {
        return -1739474701;
    }

    public final String toString() {
        return "GasCashBack";
    }

    public GasCashBack(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
