/*
 * Event asking for a back-stack pop. It carries one allowCancel flag, and two events are equal and
 * hash alike exactly when that flag matches.
 */
package app.navigation.events;

import app.crossfade.ToStringHelper;

public final class PopBackStackEvent implements AddWorkplaceEvent {

    public final boolean allowCancel;

    public PopBackStackEvent(boolean allowCancel) {
        this.allowCancel = allowCancel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopBackStackEvent)) {
            return false;
        }
        PopBackStackEvent popBackStackEvent = (PopBackStackEvent) other;
        return this.allowCancel == popBackStackEvent.allowCancel;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.allowCancel);
    }

    @Override
    public final String toString() {
        // The text starts with the short label PopBackStack rather than the class name.
        StringBuilder sb = new StringBuilder("PopBackStack(allowCancel=");
        return ToStringHelper.appendWithSuffix(sb, this.allowCancel, ")");
    }
}
