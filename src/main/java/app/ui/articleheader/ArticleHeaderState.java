/*
 * Immutable value holding the background, button, icon and focused-border colors of an article
 * header plus two button-visibility flags, with equality over all six fields, a matching hash and
 * a readable text form.
 */
package app.ui.articleheader;

import app.coordinator.ComposerLabels;

import hashing.HashUtil;

public final class ArticleHeaderState {

    public final int backgroundColor;
    public final int buttonBackgroundColor;
    public final int iconColor;
    public final int focusedBorderColor;
    public final boolean showShareButton;
    public final boolean showBackButton;

    public ArticleHeaderState(int backgroundColor, int buttonBackgroundColor, int iconColor, int focusedBorderColor, boolean showShareButton, boolean showBackButton) {
        this.backgroundColor = backgroundColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.iconColor = iconColor;
        this.focusedBorderColor = focusedBorderColor;
        this.showShareButton = showShareButton;
        this.showBackButton = showBackButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleHeaderState)) {
            return false;
        }
        ArticleHeaderState articleHeaderState = (ArticleHeaderState) obj;
        // All six fields are primitives, so they are compared directly with !=, and any single
        // difference makes the two states unequal.
        if (this.backgroundColor != articleHeaderState.backgroundColor || this.buttonBackgroundColor != articleHeaderState.buttonBackgroundColor || this.iconColor != articleHeaderState.iconColor || this.focusedBorderColor != articleHeaderState.focusedBorderColor || this.showShareButton != articleHeaderState.showShareButton || this.showBackButton != articleHeaderState.showBackButton) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from backgroundColor's hash times 31, folds in buttonBackgroundColor, iconColor,
        // focusedBorderColor and showShareButton in that order through HashUtil, then adds
        // showBackButton's hash, so states with equal fields produce equal hashes.
        return Boolean.hashCode(this.showBackButton) + HashUtil.combineBoolean(HashUtil.combineInt(this.focusedBorderColor, HashUtil.combineInt(this.iconColor, HashUtil.combineInt(this.buttonBackgroundColor, Integer.hashCode(this.backgroundColor) * 31, 31), 31), 31), 31, this.showShareButton);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArticleHeaderState(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", buttonBackgroundColor=");
        sb.append(this.buttonBackgroundColor);
        sb.append(", iconColor=");
        sb.append(this.iconColor);
        sb.append(", focusedBorderColor=");
        sb.append(this.focusedBorderColor);
        sb.append(", showShareButton=");
        sb.append(this.showShareButton);
        sb.append(", showBackButton=");
        // The last flag and the closing ')' are passed to ComposerLabels.finishWithBoolean, and
        // its result is the returned text.
        return ComposerLabels.finishWithBoolean(sb, this.showBackButton, ')');
    }
}
