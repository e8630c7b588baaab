/*
 * Keeps the state of one GetDigitalWalletStatus.getWalletStatus call while it is suspended, and on
 * resume passes itself back into that method so the call continues.
 */
package app.galvelia.ids;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialContinuation extends ContinuationImpl {
    public String accountId;
    public String walletId;
    public Object result;
    public int label;
    public Object value;
    public int step;
    /**
     * The status object whose suspended call this continuation belongs to; invokeSuspend re-enters
     * it.
     */
    public final GetDigitalWalletStatus digitalWalletStatus;

    public CredentialContinuation(GetDigitalWalletStatus digitalWalletStatus, ContinuationImpl completion) {
        super(completion);
        this.digitalWalletStatus = digitalWalletStatus;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption of the stored call rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.digitalWalletStatus.getWalletStatus(null, this);
    }
}
