/*
 * No-argument callback bound to a DirectDepositPrimerFragment that routes to one of its three
 * static click handlers by id and returns whatever that handler returns.
 */
package app.deposit;

import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerFragment;

import kotlin.jvm.functions.Function0;

public final class DepositPrimerLambda implements Function0 {
    public final int id;
    public final DirectDepositPrimerFragment viewModel;

    public DepositPrimerLambda(DirectDepositPrimerFragment directDepositPrimerFragment, int i) {
        this.id = i;
        this.viewModel = directDepositPrimerFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs handleCloseClick, 1 runs handleContinueClick, and any other id runs
        // handleSecondaryClick.
        switch (this.id) {
            case 0:
                return DirectDepositPrimerFragment.handleCloseClick(this.viewModel);
            case 1:
                return DirectDepositPrimerFragment.handleContinueClick(this.viewModel);
            default:
                return DirectDepositPrimerFragment.handleSecondaryClick(this.viewModel);
        }
    }
}
