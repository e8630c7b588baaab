/*
 * WalletCoordinatorAction value keyed by a WalletActionType; its equality, hash and printed text
 * all come from that key.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.WalletActionType;

public final class NotifyWalletMainToRemoveActivityCard implements WalletCoordinatorAction {
    public final WalletActionType key;

    public NotifyWalletMainToRemoveActivityCard(WalletActionType walletActionType) {
        this.key = walletActionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyWalletMainToRemoveActivityCard)) {
            return false;
        }
        NotifyWalletMainToRemoveActivityCard notifyWalletMainToRemoveActivityCard = (NotifyWalletMainToRemoveActivityCard) other;
        // Keys are compared by reference, not with equals, so two actions match only when they
        // hold the very same WalletActionType instance.
        return this.key == notifyWalletMainToRemoveActivityCard.key;
    }

    @Override
    public final int hashCode() {
        // Takes the key's own hashCode; identical keys share a hash, which agrees with the
        // reference check above.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "NotifyWalletMainToRemoveActivityCard(key=" + this.key + ")";
    }
}
