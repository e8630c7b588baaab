package com.alleria.wallet.valsavex.impl.transfer.agreement;

/**
 * One lambda class serves three click handlers, chosen by the action code.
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
                return ValsaVexTransferAgreementFragment.onBackClicked(this.fragment);
            case 1:
                return ValsaVexTransferAgreementFragment.onCloseClicked(this.fragment);
            // Any code other than 0 or 1 falls through to continue, so an unexpected value still
            // runs that handler.
            default:
                return ValsaVexTransferAgreementFragment.onContinueClicked(this.fragment);
        }
    }
}
