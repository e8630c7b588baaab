/*
 * A product option built from three fixed values, whose equality, hash and text rest on a separate
 * fixed appCardNameRes that is not among the base arguments, so all instances compare equal.
 */
package app.benefit.option;

public final class CashbackRewards extends ProductOptionBase {
    private final int appCardNameRes = 2131951778;

    public CashbackRewards() {
        super(2131231116, 2131952520, 2131952519);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof CashbackRewards) && this.appCardNameRes == ((CashbackRewards) obj).appCardNameRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.appCardNameRes);
    }

    public final String toString() {
        return "CashbackRewards(appCardNameRes=" + this.appCardNameRes + ")";
    }
}
