/*
 * A product option with a caller-chosen title between a fixed first and third base value; the
 * title is also stored and alone decides equality, hashing and text.
 */
package app.benefit.option;

import app.coordinator.ComposerLabels;

public final class UpgradeToPremier extends ProductOptionBase {
    public final int titleRes;

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * i fills both the base's middle slot and titleRes, so getTitleRes returns what the base got.
     */
    public UpgradeToPremier(int i) {
        super(2131231021, i, 2131953509);
        this.titleRes = i;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpgradeToPremier) && this.titleRes == ((UpgradeToPremier) obj).titleRes);
    }

    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("UpgradeToPremier(titleRes="), this.titleRes, ")");
    }
}
