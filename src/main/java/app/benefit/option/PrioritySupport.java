/*
 * A product option built from a caller's icon and description around a fixed middle value; both
 * caller values are stored, returned by the getters and together decide equality.
 */
package app.benefit.option;

import app.coordinator.ComposerLabels;

public final class PrioritySupport extends ProductOptionBase {
    public final int descriptionRes;
    public final int iconRes;

    @Override
    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * i becomes the icon and i2 the description, matching the base's first and third slots.
     */
    public PrioritySupport(int i, int i2) {
        super(i, 2131953142, i2);
        this.iconRes = i;
        this.descriptionRes = i2;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PrioritySupport) && this.iconRes == ((PrioritySupport) obj).iconRes && this.descriptionRes == ((PrioritySupport) obj).descriptionRes);
    }

    /**
     * The hash is icon*31 + description, so icon 1 with description 4 gives 35.
     */
    public final int hashCode() {
        return (Integer.hashCode(this.iconRes) * 31) + Integer.hashCode(this.descriptionRes);
    }

    public final String toString() {
        return ComposerLabels.appendAndBuild(new StringBuilder("PrioritySupport(iconRes=").append(this.iconRes).append(", descriptionRes="), this.descriptionRes, ")");
    }
}
