/*
 * Zero-argument callback that sends one of two click events to the fragment's view model, chosen
 * by the id given at construction.
 */
package com.alleria.branch.onboarding.impl.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchLandingFragmentInvoker implements Function0 {
    // Selects which fragment action this callback runs.
    public final int id;
    public final BranchLandingFragment fragment;

    public BranchLandingFragmentInvoker(BranchLandingFragment branchLandingFragment, int i) {
        this.id = i;
        this.fragment = branchLandingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.fragment.getViewModel().onEvent(ValnoDexClickedAction.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0, not only 1, sends CloseClickedAction; id 0 alone sends
            // ValnoDexClickedAction.
            default:
                this.fragment.getViewModel().onEvent(CloseClickedAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
