package com.alleria.wallet.valsavex.impl.cardentry;

import Im.a_2;

/**
 * Forwards a no-argument call to one of two fragment callbacks picked by caseId.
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
                return ValsaVexCardEntryFragment.onBackClicked(this.fragment);
            // Every caseId other than 0 goes to the close callback.
            default:
                return ValsaVexCardEntryFragment.onCloseClicked(this.fragment);
        }
    }
}
