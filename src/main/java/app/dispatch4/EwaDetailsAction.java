/*
 * Wraps an EwaTransactionDetailsFragment in a no-argument callback whose kind picks which static
 * fragment handler runs.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment;

public final class EwaDetailsAction implements Function0 {

    public final int kind;
    public final EwaTransactionDetailsFragment fragment;

    public EwaDetailsAction(EwaTransactionDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes onBackClicked and every other value invokes onCloseClicked. The handler's
        // return value is passed back unchanged.
        switch (kind) {
            case 0: return EwaTransactionDetailsFragment.onBackClicked(this.fragment);
            default: return EwaTransactionDetailsFragment.onCloseClicked(this.fragment);
        }
    }
}
