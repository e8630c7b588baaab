/*
 * Lazily supplies one of two values for AddCardToGooglePayFragment as a no-argument function: the
 * owner producer or the factory producer, chosen by an index fixed at construction.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import kotlin.jvm.functions.Function0;

public final class AddCardFragmentProvider implements Function0 {
    public final int caseIndex;

    public final AddCardToGooglePayFragment fragment;

    public AddCardFragmentProvider(AddCardToGooglePayFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return AddCardToGooglePayFragment.ownerProducer(this.fragment);
            // Every index other than 0 takes this branch, so 1 and 7 both return factoryProducer.
            default:
                return AddCardToGooglePayFragment.factoryProducer(this.fragment);
        }
    }
}
