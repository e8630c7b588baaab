/*
 * Wraps a static ClaimAccountWelcomeFragment callback as a Kotlin Function0, choosing which
 * callback by kind each time it is invoked.
 */
package com.alleria.onboarding.claimaccount.impl.welcome;

import kotlin.jvm.functions.Function0;

public final class ClaimAccountWelcomeSupplier implements Function0 {
    public final int kind;
    public final ClaimAccountWelcomeFragment fragment;

    public ClaimAccountWelcomeSupplier(ClaimAccountWelcomeFragment claimAccountWelcomeFragment, int i) {
        this.kind = i;
        this.fragment = claimAccountWelcomeFragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls onContinueClicked; every other value, such as 1 or -1, calls
        // onCloseClicked.
        switch (this.kind) {
            case 0:
                return ClaimAccountWelcomeFragment.onContinueClicked(this.fragment);
            default:
                return ClaimAccountWelcomeFragment.onCloseClicked(this.fragment);
        }
    }
}
