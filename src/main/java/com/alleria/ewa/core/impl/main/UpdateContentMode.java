package com.alleria.ewa.core.impl.main;

import app.coordinator.ComposerLabels;

/**
 * Event carrying the content mode; two events are equal when their modes match.
 */
public final class UpdateContentMode implements MainEvent {
    public final int contentMode;

    public UpdateContentMode(int i) {
        this.contentMode = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateContentMode)) {
            return false;
        }
        return this.contentMode == ((UpdateContentMode) other).contentMode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.contentMode);
    }

    @Override
    public final String toString() {
        return ComposerLabels.appendValue(new StringBuilder("UpdateContentMode(contentMode="), this.contentMode, ")");
    }
}
