package com.alleria.wallet.valsavex.impl.cardentry;

import Im.a_2;
import kotlin.Unit;

/**
 * Forwards a no-argument call to the fragment's back or close output, picked by caseId.
 */
public final class CardEntryFragmentInvoker implements a_2 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final ValsaVexCardEntryFragment fragment;

    public CardEntryFragmentInvoker(ValsaVexCardEntryFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.fragment.sendOutput(ValsaVexCardEntryOutput.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every caseId other than 0 sends the close output.
            default:
                this.fragment.sendOutput(ValsaVexCardEntryOutput.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
