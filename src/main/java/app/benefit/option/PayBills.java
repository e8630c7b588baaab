/*
 * A product option with fixed first two base values and a caller-chosen description, which is kept
 * locally and alone drives equality, hashing and text.
 */
package app.benefit.option;

import app.coordinator.ComposerLabels;

public final class PayBills extends ProductOptionBase {
    public final int descriptionRes;

    @Override
    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    /**
     * i is passed to the base and also stored, so getDescriptionRes returns the same value the
     * base received.
     */
    public PayBills(int i) {
        super(2131231034, 2131952132, i);
        this.descriptionRes = i;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PayBills) && this.descriptionRes == ((PayBills) obj).descriptionRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.descriptionRes);
    }

    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("PayBills(descriptionRes="), this.descriptionRes, ")");
    }
}
