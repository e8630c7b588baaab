/*
 * WalletMainAction naming one WalletActionType key; toString shows that key.
 */
package com.alleria.wallet.core.impl.main;

import com.alleria.models.api.wallet.WalletActionType;

public final class RemoveActivityCardAction implements WalletMainAction {
    public final WalletActionType key;

    public RemoveActivityCardAction(WalletActionType key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoveActivityCardAction)) return false;
        RemoveActivityCardAction that = (RemoveActivityCardAction) other;
        // Keys are matched by identity with ==, not equals. hashCode dereferences key, so a null
        // key throws NullPointerException there.
        return this.key == that.key;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveActivityCard(key=" + key + ")";
    }
}
