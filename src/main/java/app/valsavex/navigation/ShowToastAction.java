package app.valsavex.navigation;

import app.crossfade.ToStringHelper;

/**
 * Effect that shows a toast from a string resource, optionally with an error icon.
 */
public final class ShowToastAction implements ValsaVexEffect {
    public final int textRes;
    public final boolean useErrorIcon;

    public ShowToastAction(int textRes, boolean z) {
        this.textRes = textRes;
        this.useErrorIcon = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastAction)) {
            return false;
        }
        ShowToastAction showToastAction = (ShowToastAction) obj;
        return this.textRes == showToastAction.textRes &&
                this.useErrorIcon == showToastAction.useErrorIcon;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.textRes);
        // Combines the two fields with multiplier 31, so the same text with a different icon
        // hashes differently.
        return Boolean.hashCode(this.useErrorIcon) + (i * 31);
    }

    public final String toString() {
        // Output reads ShowToast(textRes=..., useErrorIcon=...).
        return ToStringHelper.h(new StringBuilder("ShowToast(textRes=")
                .append(this.textRes)
                .append(", useErrorIcon="), this.useErrorIcon, ")");
    }
}
