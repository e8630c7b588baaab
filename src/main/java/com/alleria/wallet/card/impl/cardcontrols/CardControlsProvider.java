/*
 * Holds a CardControlsBottomSheetFragment so that a call with no arguments returns either its view
 * model owner or its view model factory. Both come from the fragment's static accessors.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import kotlin.jvm.functions.Function0;

// One supplier class serving two fragment lambdas; variant selects which one runs.
public final class CardControlsProvider implements Function0 {
    public final int variant;
    public final CardControlsBottomSheetFragment fragment;

    public CardControlsProvider(CardControlsBottomSheetFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 returns the owner, and any other value returns the factory.
        switch (variant) {
            case 0:
                return CardControlsBottomSheetFragment.viewModelOwner(fragment);
            default:
                return CardControlsBottomSheetFragment.viewModelFactory(fragment);
        }
    }
}
