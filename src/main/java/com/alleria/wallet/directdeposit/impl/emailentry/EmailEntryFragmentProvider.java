/*
 * Holds a DirectDepositEmailEntryFragment and a selector so that one class can act as either of
 * two no-argument fragment callbacks.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

// Function0 shared by two fragment callbacks, selected by lambdaId.
public final class EmailEntryFragmentProvider implements Im.a_2 {
    public final int lambdaId;
    public final DirectDepositEmailEntryFragment fragment;

    public EmailEntryFragmentProvider(DirectDepositEmailEntryFragment directDepositEmailEntryFragment, int i) {
        this.lambdaId = i;
        this.fragment = directDepositEmailEntryFragment;
    }

    @Override
    public final Object invoke() {
        // 0 picks the error-dialog dismissal; every other value falls through to the already-sent
        // dismissal, and the chosen static method's result is returned unchanged.
        switch (this.lambdaId) {
            case 0:
                return DirectDepositEmailEntryFragment.onErrorDialogDismissed$lambda$9(this.fragment);
            default:
                return DirectDepositEmailEntryFragment.dismissAlreadySentDialog$lambda$8(this.fragment);
        }
    }
}
