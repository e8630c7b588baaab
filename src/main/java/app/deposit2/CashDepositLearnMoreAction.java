/*
 * Zero-argument function that forwards to one of three static fragment handlers, chosen by
 * caseIndex, and returns that handler's result.
 */
package app.deposit2;

import kotlin.jvm.functions.Function0;

import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment;

public final class CashDepositLearnMoreAction implements Function0 {
    public final int caseIndex;
    public final CashDepositLearnMoreFragment fragment;

    public CashDepositLearnMoreAction(CashDepositLearnMoreFragment cashDepositLearnMoreFragment, int i) {
        this.caseIndex = i;
        this.fragment = cashDepositLearnMoreFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CashDepositLearnMoreFragment.onCloseClick(this.fragment);
            case 1:
                return CashDepositLearnMoreFragment.onGetStartedClick(this.fragment);
            // Any index other than 0 or 1, such as 2 or -1, reaches onLearnMoreClick.
            default:
                return CashDepositLearnMoreFragment.onLearnMoreClick(this.fragment);
        }
    }
}
