/*
 * Provides a shared DEFAULT product option from fixed values; equality checks only the type, so
 * every pair of instances is equal and hashes to one constant.
 */
package app.benefit.option;

public final class GalveMex extends ProductOptionBase {
    public static final GalveMex DEFAULT = new GalveMex(2131231115, 2131952427, 2131952426);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GalveMex);
    }

    public final int hashCode() {
        return 1132810799;
    }

    public final String toString() {
        return "GalveMex";
    }

    public GalveMex(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
