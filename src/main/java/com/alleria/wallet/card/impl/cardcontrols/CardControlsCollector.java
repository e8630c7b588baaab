/*
 * Captures a CardControlsState and an event callback so a composer can later call invoke. invoke
 * then draws either cardControlsContent or cardControlsSheet with the captured values.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Unit;

// Recomposition lambda shared by two composables; variant selects which one is rerun.
public final class CardControlsCollector implements Function2 {
    public final int variant;
    public final CardControlsState state;
    public final Function1 onEvent;

    public CardControlsCollector(CardControlsState state, Function1 onEvent, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Only 0 selects cardControlsContent, and every other value falls through to
        // cardControlsSheet. Both branches take their flags from updateChangedFlags(1) and return
        // Unit.INSTANCE.
        switch (variant) {
            case 0:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    CardControlsComposables.cardControlsContent(state, this.onEvent, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    CardControlsComposables.cardControlsSheet(state, this.onEvent, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
