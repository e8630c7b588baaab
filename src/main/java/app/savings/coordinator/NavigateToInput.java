package app.savings.coordinator;

import app.coordinator.ComposerLabels;

import hashing.HashUtil;

/**
 * Navigation event to the amount input screen; amounts are whole cents, so 1250 means 12.50.
 */
public final class NavigateToInput implements SavingsNavEvent {
    public final int availableAmountInCents;
    public final int titleRes;
    public final boolean showLater;
    public final int fundSourceTextRes;
    public final int fundSourceIconRes;

    public NavigateToInput(boolean z, int i, int i2, int i3, int i4) {
        this.availableAmountInCents = i;
        this.titleRes = i2;
        this.showLater = z;
        this.fundSourceTextRes = i3;
        this.fundSourceIconRes = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToInput)) {
            return false;
        }
        NavigateToInput navigateToInput = (NavigateToInput) obj;
        // All five fields must match, so two events differing only in icon are distinct.
        return this.availableAmountInCents == navigateToInput.availableAmountInCents && this.titleRes == navigateToInput.titleRes && this.showLater == navigateToInput.showLater && this.fundSourceTextRes == navigateToInput.fundSourceTextRes && this.fundSourceIconRes == navigateToInput.fundSourceIconRes;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31; change the order and equal objects
        // still match, but hashes shift.
        return Integer.hashCode(this.fundSourceIconRes) + HashUtil.combineInt(this.fundSourceTextRes, HashUtil.combineBoolean(HashUtil.combineInt(this.titleRes, Integer.hashCode(this.availableAmountInCents) * 31, 31), 31, this.showLater), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateToInput(availableAmountInCents=");
        sb.append(this.availableAmountInCents);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", showLater=");
        sb.append(this.showLater);
        sb.append(", fundSourceTextRes=");
        sb.append(this.fundSourceTextRes);
        sb.append(", fundSourceIconRes=");
        // Output lists the fields in the same order as the constructor assigns them, closing with
        // ")".
        return ComposerLabels.appendIntAndBuild(sb, this.fundSourceIconRes, ")");
    }
}
