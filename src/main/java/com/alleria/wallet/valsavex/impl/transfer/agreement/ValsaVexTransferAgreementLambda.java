package com.alleria.wallet.valsavex.impl.transfer.agreement;

import kotlin.Unit;

/**
 * One lambda class sends the screen's back, close or continue output, chosen by the action code.
 */
public final class ValsaVexTransferAgreementLambda implements Im.a_2 {
    public final int action;
    public final ValsaVexTransferAgreementFragment fragment;

    public ValsaVexTransferAgreementLambda(ValsaVexTransferAgreementFragment valsaVexTransferAgreementFragment, int i) {
        this.action = i;
        this.fragment = valsaVexTransferAgreementFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.fragment.sendOutput(ValsaVexTransferAgreementOutput.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.fragment.sendOutput(ValsaVexTransferAgreementOutput.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any code other than 0 or 1 falls through to continue, so an unexpected value still
            // sends that output.
            default:
                this.fragment.sendOutput(ValsaVexTransferAgreementOutput.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
