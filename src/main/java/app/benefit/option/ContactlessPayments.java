/*
 * A product option whose third base value is a caller-chosen description; that value is also kept
 * locally and alone decides equality, hashing and text.
 */
package app.benefit.option;

import app.coordinator.ComposerLabels;

public final class ContactlessPayments extends ProductOptionBase {
    public final int descriptionRes;

    @Override
    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    /**
     * The no-argument form delegates with a fixed default description.
     */
    public ContactlessPayments() {
        this(2131951739);
    }

    /**
     * i goes both to the base and to descriptionRes, so the two always agree.
     */
    public ContactlessPayments(int i) {
        super(2131231084, 2131951740, i);
        this.descriptionRes = i;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ContactlessPayments) && this.descriptionRes == ((ContactlessPayments) obj).descriptionRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.descriptionRes);
    }

    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("ContactlessPayments(descriptionRes="), this.descriptionRes, ")");
    }
}
