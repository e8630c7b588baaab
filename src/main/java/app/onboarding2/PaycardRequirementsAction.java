/*
 * Zero-argument function that forwards to one of three static PaycardRequirementsFragment
 * handlers, chosen by caseIndex, and returns that handler's result.
 */
package app.onboarding2;

import functions.Function0;

import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment;

public final class PaycardRequirementsAction implements Function0 {
    public final int caseIndex;
    public final PaycardRequirementsFragment fragment;

    public PaycardRequirementsAction(PaycardRequirementsFragment paycardRequirementsFragment, int i) {
        this.caseIndex = i;
        this.fragment = paycardRequirementsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return PaycardRequirementsFragment.closeClicked(this.fragment);
            case 1:
                return PaycardRequirementsFragment.continueClicked(this.fragment);
            // Index 2 and any value other than 0 or 1 reach backClicked.
            default:
                return PaycardRequirementsFragment.backClicked(this.fragment);
        }
    }
}
