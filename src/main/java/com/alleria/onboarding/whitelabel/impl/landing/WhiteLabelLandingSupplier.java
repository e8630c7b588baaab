/*
 * Wraps one of the two landing click handlers as a no-argument Function0, chosen by a fixed action
 * number, so the call can be handed on.
 */
package com.alleria.onboarding.whitelabel.impl.landing;

import functions.Function0;

public final class WhiteLabelLandingSupplier implements Function0 {
    public final int actionId;
    public final WhiteLabelLandingFragment fragment;

    public WhiteLabelLandingSupplier(WhiteLabelLandingFragment whiteLabelLandingFragment, int i) {
        this.actionId = i;
        this.fragment = whiteLabelLandingFragment;
    }

    // Runs the landing action selected by actionId
    @Override
    public final Object invoke() {
        // Only 0 selects sign-up; any other value, such as 1 or -1, selects log-in.
        switch (this.actionId) {
            case 0:
                return WhiteLabelLandingFragment.onSignUpClick(this.fragment);
            default:
                return WhiteLabelLandingFragment.onLogInClick(this.fragment);
        }
    }
}
