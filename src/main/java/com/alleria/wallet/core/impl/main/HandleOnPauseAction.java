/*
 * Stateless pause action shared through INSTANCE. Any two instances compare equal, so separately
 * constructed ones behave the same.
 */
package com.alleria.wallet.core.impl.main;

public final class HandleOnPauseAction implements WalletMainAction {
    
    public static final HandleOnPauseAction INSTANCE = new HandleOnPauseAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof HandleOnPauseAction;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, matching the rule that every instance equals every other.
        return -2063579034;
    }

    @Override
    public final String toString() {
        return "HandleOnPause";
    }
}
