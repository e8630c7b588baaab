package com.alleria.wallet.valsavex.impl.education;

import Im.a_2;
import kotlin.Unit;

/**
 * Forwards a no-argument call to the fragment's close or continue output, picked by caseId.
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
                this.fragment.sendOutput(ValsaVexEducationOutput.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any caseId other than 0 sends the continue output.
            default:
                this.fragment.sendOutput(ValsaVexEducationOutput.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
