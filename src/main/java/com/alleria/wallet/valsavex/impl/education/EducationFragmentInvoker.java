package com.alleria.wallet.valsavex.impl.education;

import Im.a_2;

/**
 * Forwards a no-argument call to the close or continue callback, picked by caseId.
 */
public final class EducationFragmentInvoker implements a_2 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final ValsaVexEducationFragment fragment;

    public EducationFragmentInvoker(ValsaVexEducationFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ValsaVexEducationFragment.onCloseClicked(this.fragment);
            // Any caseId other than 0 goes to the continue callback.
            default:
                return ValsaVexEducationFragment.onContinueClicked(this.fragment);
        }
    }
}
