package com.alleria.wallet.savings.impl.autocontributions;

import app.crossfade.ToStringHelper;

public final class HandleTurnOffAutoContributionsClick implements AutoContributionsEvent {
    public final boolean fromConfirmDialog;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal only when both are this type and carry the same fromConfirmDialog flag.
            return other instanceof HandleTurnOffAutoContributionsClick && this.fromConfirmDialog == ((HandleTurnOffAutoContributionsClick) other).fromConfirmDialog;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only this flag.
        return Boolean.hashCode(this.fromConfirmDialog);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("HandleTurnOffAutoContributionsClick(fromConfirmDialog="), this.fromConfirmDialog, ")");
    }

    public HandleTurnOffAutoContributionsClick(boolean value) {
        this.fromConfirmDialog = value;
    }
}
