/*
 * Two-argument composable callback that renders, through StatementNavigation, either the transfer
 * confirmation screen or its content, chosen by caseIndex. Both branches pass the same coordinator
 * and block, along with a changed mask computed by updateChangedFlags(1), and both return Unit.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import statements.StatementNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmationCollector implements Function2 {
    public final int caseIndex;

    public final ValsaVexTransferConfirmationViewState coordinator;

    public final Function1 block;

    public ConfirmationCollector(ValsaVexTransferConfirmationViewState coordinator, Function1 block, int i, int i2) {
        // caseIndex comes from the fourth argument; the third is not stored.
        this.caseIndex = i2;
        this.coordinator = coordinator;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.caseIndex) {
            case 0: {
                int changed = ComposerUtils.updateChangedFlags(1);
                StatementNavigation.renderScreen(this.coordinator, this.block, composer, changed);
                return Unit.INSTANCE;
            }
            // Every caseIndex other than 0 renders the content instead of the screen.
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                StatementNavigation.renderContent(this.coordinator, this.block, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
