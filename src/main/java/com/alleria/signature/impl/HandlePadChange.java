/*
 * Immutable pad event that records whether the signature pad is empty. Equality and hashing use
 * only that flag, so only two distinct values exist: true and false.
 */
package com.alleria.signature.impl;

import app.crossfade.ToStringHelper;

public final class HandlePadChange implements PadEvent {
    public final boolean empty;

    public HandlePadChange(final boolean empty) {
        this.empty = empty;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HandlePadChange)) {
            return false;
        }
        final HandlePadChange handlePadChange = (HandlePadChange)o;
        return this.empty == handlePadChange.empty;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.empty);
    }

    @Override
    public final String toString() {
        // The helper is given the prefix, the flag and the closing parenthesis.
        return ToStringHelper.appendBoolean(new StringBuilder("HandlePadChange(isEmpty="), this.empty, ")");
    }
}
