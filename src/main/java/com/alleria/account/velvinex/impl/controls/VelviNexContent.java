/*
 * Immutable VelviNexState carrying the notification settings list and whether to show a loading
 * overlay. Equality compares both values, and the hash combines them.
 */
package com.alleria.account.velvinex.impl.controls;

import java.util.List;

import app.crossfade.ToStringHelper;

public final class VelviNexContent implements VelviNexState {
    /**
     * Typed as Object but always set from the List constructor argument. A null list makes equals
     * and hashCode throw NullPointerException.
     */
    public final Object notificationSettings;
    public final boolean showLoadingOverlay;

    public VelviNexContent(List notificationSettings, boolean showLoadingOverlay) {
        this.notificationSettings = notificationSettings;
        this.showLoadingOverlay = showLoadingOverlay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VelviNexContent)) {
            return false;
        }
        VelviNexContent other = (VelviNexContent) o;
        return notificationSettings.equals(other.notificationSettings) && showLoadingOverlay == other.showLoadingOverlay;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, giving 31. With the overlay flag true,
        // Boolean.hashCode adds 1231, for a result of 1262.
        int result = notificationSettings.hashCode() * 31;
        return Boolean.hashCode(showLoadingOverlay) + result;
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("Content(notificationSettings=").append(notificationSettings)
                .append(", showLoadingOverlay="), showLoadingOverlay, ")");
    }
}
