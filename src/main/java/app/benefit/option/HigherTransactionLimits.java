/*
 * Offers a shared DEFAULT product option built from fixed values; equality checks only the type,
 * so instances with different constructor values still compare equal and share one constant hash.
 */
package app.benefit.option;

public final class HigherTransactionLimits extends ProductOptionBase {
    public static final HigherTransactionLimits DEFAULT = new HigherTransactionLimits(2131231032, 2131952555, 2131952554);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HigherTransactionLimits);
    }

    public final int hashCode() {
        return -2120931641;
    }

    public final String toString() {
        return "HigherTransactionLimits";
    }

    public HigherTransactionLimits(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
