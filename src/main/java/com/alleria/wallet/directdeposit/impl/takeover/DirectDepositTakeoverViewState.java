package com.alleria.wallet.directdeposit.impl.takeover;

import app.dialog.state.ViewState;

import app.crossfade.ToStringHelper;

/**
 * Immutable view state; equality and hash depend only on isLoading.
 */
public final class DirectDepositTakeoverViewState implements ViewState {
    public final boolean isLoading;

    @Override
    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof DirectDepositTakeoverViewState)) {
            return false;
        }
        DirectDepositTakeoverViewState otherThis = (DirectDepositTakeoverViewState) otherObj;
        if (!(isLoading == otherThis.isLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(isLoading));
    }

    @Override
    public final String toString() {
        // The printed name spells "TakeOver", which differs from the class name.
        return ToStringHelper.appendAndClose(new StringBuilder("DirectDepositTakeOverViewState(isLoading="), isLoading, ")");
    }

    public DirectDepositTakeoverViewState(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
