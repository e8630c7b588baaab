/*
 * Turns a takeover fragment action into a no-argument function. invoke returns the result of
 * onBackAction for index 0 and the result of onNextAction for every other index, including
 * negative ones.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import function.NoArgFunction;

public final class DirectDepositTakeoverCallback implements NoArgFunction {
    public final int caseIndex;
    public final DirectDepositTakeoverFragment fragment;

    public DirectDepositTakeoverCallback(DirectDepositTakeoverFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    // caseIndex picks which fragment action this instance runs.
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DirectDepositTakeoverFragment.onBackAction(fragment);
            default: return DirectDepositTakeoverFragment.onNextAction(fragment);
        }
    }
}
