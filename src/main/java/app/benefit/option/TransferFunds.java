/*
 * Gives a shared DEFAULT product option from fixed values; equality checks only the type, so every
 * two instances are equal and all hash to one constant.
 */
package app.benefit.option;

public final class TransferFunds extends ProductOptionBase {
    public static final TransferFunds DEFAULT = new TransferFunds(2131231015, 2131953440, 2131953439);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TransferFunds);
    }

    public final int hashCode() {
        return -761379485;
    }

    public final String toString() {
        return "TransferFunds";
    }

    public TransferFunds(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
