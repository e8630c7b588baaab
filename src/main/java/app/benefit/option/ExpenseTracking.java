/*
 * A product option with fixed base values whose getTitleRes, equals, hashCode and toString use one
 * fixed titleRes, matching the second base argument.
 */
package app.benefit.option;

public final class ExpenseTracking extends ProductOptionBase {
    private final int titleRes = 2131951910;

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    public ExpenseTracking() {
        super(2131231037, 2131951910, 2131952424);
    }

    /**
     * The fixed titleRes makes any two instances equal.
     */
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ExpenseTracking) && this.titleRes == ((ExpenseTracking) obj).titleRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    public final String toString() {
        return "ExpenseTracking(titleRes=" + this.titleRes + ")";
    }
}
