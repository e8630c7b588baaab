/*
 * A product option parameterized by title and icon, both kept locally and sent to the base with a
 * fixed third value; equality and hashing use the pair.
 */
package app.benefit.option;

import app.coordinator.ComposerLabels;

public final class McDebitCard extends ProductOptionBase {
    public final int iconRes;
    public final int titleRes;

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * The order swaps on the way up: the base gets i2, the icon, first and i, the title, second.
     */
    public McDebitCard(int i, int i2) {
        super(i2, i, 2131952770);
        this.titleRes = i;
        this.iconRes = i2;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof McDebitCard) && this.titleRes == ((McDebitCard) obj).titleRes && this.iconRes == ((McDebitCard) obj).iconRes);
    }

    /**
     * Combines as title*31 + icon, e.g. title 2 and icon 5 give 67.
     */
    public final int hashCode() {
        return (Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.iconRes);
    }

    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("McDebitCard(titleRes=").append(this.titleRes).append(", iconRes="), this.iconRes, ")");
    }
}
