/*
 * Immutable view state holding an overlay flag and an int window color. copy changes the flag and
 * keeps the color. equals, hashCode and toString cover both fields, and hashCode and toString also
 * include a constant visible-content value of true.
 */
package app.passcode2;

import app.dialog.state.ViewState;

public final class ValviRixViewState implements ViewState {
    // The content itself is always visible; only the overlay and window color vary.
    public final boolean isOverlayVisible;
    public final int windowColor;

    public ValviRixViewState(boolean z, int i) {
        this.isOverlayVisible = z;
        this.windowColor = i;
    }

    public static ValviRixViewState copy(ValviRixViewState vs, boolean z) {
        // Throws NullPointerException for a null source before building anything.
        vs.getClass();
        ValviRixViewState ns = new ValviRixViewState(z, vs.windowColor);
        return ns;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValviRixViewState) {
                ValviRixViewState other = (ValviRixViewState) obj;
                if (isOverlayVisible == other.isOverlayVisible && windowColor == other.windowColor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: overlay false and color 0 give (1231 * 31 + 1237) * 31 + 0 = 1221338. Large
        // colors can overflow and wrap, which is harmless for a hash.
        int hash = (Boolean.hashCode(true) * 31 + Boolean.hashCode(isOverlayVisible)) * 31;
        return Integer.hashCode(windowColor) + hash;
    }

    @Override
    public String toString() {
        return new StringBuilder("ValviRixCoordinatorViewState(isContentVisible=true, isOverlayVisible=")
                .append(isOverlayVisible).append(", windowColor=").append(windowColor).append(")").toString();
    }
}
