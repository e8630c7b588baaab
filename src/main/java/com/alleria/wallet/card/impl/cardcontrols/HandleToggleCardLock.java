/*
 * Event with two flags, the card's lock state and a confirmation flag. It is compared and hashed
 * by value, so two events with the same flags are equal.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import app.crossfade.ToStringHelper;

public final class HandleToggleCardLock implements CardControlsEvent {
    public final boolean confirmLock;
    public final boolean isCardLocked;

    /**
     * Parameters come in the order isCardLocked, confirmLock, which is the reverse of the field
     * declarations.
     */
    public HandleToggleCardLock(boolean isCardLocked, boolean confirmLock) {
        this.isCardLocked = isCardLocked;
        this.confirmLock = confirmLock;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("HandleToggleCardLock(isCardLocked=").append(isCardLocked).append(", confirmLock="), confirmLock, ")");
    }

    @Override
    public final int hashCode() {
        // For example, isCardLocked true and confirmLock false give 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(isCardLocked) * 31) + Boolean.hashCode(confirmLock);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof HandleToggleCardLock)) {
            return false;
        }
        HandleToggleCardLock other = (HandleToggleCardLock) obj;
        return isCardLocked == other.isCardLocked && confirmLock == other.confirmLock;
    }
}
