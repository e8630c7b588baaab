/*
 * Adapts two static GooglePayPromptFragment calls to a Kotlin Function0, picking one by lambdaId
 * each time invoke runs.
 */
package com.alleria.wallet.googlepay.impl.prompt;

import kotlin.jvm.functions.Function0;

public final class PromptFragmentSupplier implements Function0 {
    /**
     * Fixed at construction, so one class serves both callbacks.
     */
    public final int lambdaId;
    public final GooglePayPromptFragment fragment;

    public PromptFragmentSupplier(GooglePayPromptFragment googlePayPromptFragment, int i) {
        this.lambdaId = i;
        this.fragment = googlePayPromptFragment;
    }

    @Override
    public final Object invoke() {
        // lambdaId selects which fragment callback this supplier forwards to
        switch (this.lambdaId) {
            case 0:
                return GooglePayPromptFragment.forwardInfoEvent(this.fragment);
            // Every lambdaId other than 0, negatives included, calls readPaymentToken.
            default:
                return GooglePayPromptFragment.readPaymentToken(this.fragment);
        }
    }
}
