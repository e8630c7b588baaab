/*
 * Keeps the state of one WalletIdentifierProvider.loadWalletIdentifiers call while it is
 * suspended, and on resume passes itself back into that method.
 */
package app.galvelia.ids;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRestoreContinuation extends ContinuationImpl {
    public String accountId;
    public String walletId;
    public WalletIdentifierProvider walletProvider;
    public Object result;
    public int label;
    /**
     * The provider that invokeSuspend re-enters; walletProvider is a separate slot this class
     * never reads.
     */
    public final WalletIdentifierProvider identifierProvider;

    public SessionRestoreContinuation(WalletIdentifierProvider identifierProvider, ContinuationImpl completion) {
        super(completion);
        this.identifierProvider = identifierProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption of the stored call rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.identifierProvider.loadWalletIdentifiers(this);
    }
}
