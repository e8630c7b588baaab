/*
 * Value object for a primary-button click that carries one isBusiness flag; equality, hash and
 * text all come from that flag.
 */
package com.alleria.account.statements.impl.create;

import app.crossfade.ToStringHelper;

public final class HandlePrimaryButtonClick implements CreateStatementEvent, CreateStatementAction {

    public final boolean isBusiness;

    public HandlePrimaryButtonClick(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HandlePrimaryButtonClick)) {
            return false;
        } else {
            return this.isBusiness == ((HandlePrimaryButtonClick)other).isBusiness;
        }
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(isBusiness);
    }

    public final String toString() {
        return ToStringHelper.appendValue(new StringBuilder("HandlePrimaryButtonClick(isBusiness="), isBusiness, ")");
    }
}
