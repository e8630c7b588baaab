/*
 * Value holder for a list of display features. Two instances are equal only when both are exactly
 * this class and their lists are equal, and the hash comes from the list alone, so equals and
 * hashCode agree.
 */
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
    public final Object displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        return (this == other || (other != null && WindowLayoutInfo.class.equals(other.getClass()) && displayFeatures.equals(((WindowLayoutInfo) other).displayFeatures)));
    }

    @Override
    public final int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // The features are listed comma-separated between the prefix and suffix; displayFeatures
        // must be Iterable or this cast fails.
        return um.CollectionUtils.joinWithAffixes((Iterable) displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
