/*
 * A shared DEFAULT option from fixed values; instances are equal by type alone with a constant
 * hash, and the text form is SavingsGoal without the trailing 2.
 */
package app.benefit.option;

public final class SavingsGoal2 extends ProductOptionBase {
    public static final SavingsGoal2 DEFAULT = new SavingsGoal2(2131231117, 2131953119, 2131953118);

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SavingsGoal2);
    }

    public final int hashCode() {
        return 1461217196;
    }

    public final String toString() {
        return "SavingsGoal";
    }

    public SavingsGoal2(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
