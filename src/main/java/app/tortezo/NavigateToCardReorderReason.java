/*
 * Immutable action carrying one showBack flag, with value equality: two actions are equal exactly
 * when their flags match.
 */
package app.tortezo;

import app.crossfade.ToStringHelper;

public final class NavigateToCardReorderReason implements CoordinatorAction {
    public final boolean showBack;
    
    public NavigateToCardReorderReason(boolean showBack) {
        this.showBack = showBack;
    }
    
    @Override
    public final int hashCode() {
        // Hash is 1231 for true and 1237 for false, matching the single flag that equals compares.
        return Boolean.hashCode(showBack);
    }
    
    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; null or another type fails the instanceof test and
        // returns false.
        if (this != other) {
            if (other instanceof NavigateToCardReorderReason) {
                NavigateToCardReorderReason that = (NavigateToCardReorderReason) other;
                if (showBack == that.showBack) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final String toString() {
        return ToStringHelper.appendBoolean(new StringBuilder("NavigateToCardReorderReason(showBack="), showBack, ")");
    }
}
